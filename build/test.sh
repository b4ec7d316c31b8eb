#!/usr/bin/env bash
# Builds the app and runs every test (the README's test command; .ci/run calls it).
# Starts a private Samba server (smbd) on loopback for the SMB tests and stops it at the end.
set -euo pipefail
cd "$(dirname "$0")/.."

d=$PWD/target/samba
user=smbtest
pass=smbtest-pass
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
rm -rf "$d"
mkdir -p "$d"/{private,lock,state,cache,pid,share}
id -u $user >/dev/null 2>&1 || useradd -M -s /usr/sbin/nologin $user
chown $user "$d/share"
cat > "$d/smb.conf" <<EOF
[global]
server role = standalone server
smb ports = $port
interfaces = lo
bind interfaces only = yes
disable netbios = yes
private dir = $d/private
lock directory = $d/lock
state directory = $d/state
cache directory = $d/cache
pid directory = $d/pid
ncalrpc dir = $d/lock/ncalrpc
log file = $d/log.smbd
passdb backend = tdbsam:$d/private/passdb.tdb
load printers = no
printcap name = /dev/null
disable spoolss = yes

[share]
path = $d/share
read only = no
EOF
printf '%s\n%s\n' "$pass" "$pass" | smbpasswd -c "$d/smb.conf" -a -s $user >/dev/null
smbd -D -s "$d/smb.conf"
trap 'kill $(cat "$d"/pid/*.pid) 2>/dev/null || true' EXIT
for i in $(seq 50); do
  (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null && break
  sleep 0.2
done

mvn -B test -Dsmb.host=127.0.0.1 -Dsmb.port=$port -Dsmb.share=share -Dsmb.user=$user -Dsmb.password=$pass \
  -Dsmb.dir="$d/share" "$@"
