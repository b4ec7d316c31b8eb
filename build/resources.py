#!/usr/bin/env python3
"""Resource step of the Maven build (run by exec-maven-plugin at generate-sources).

- compiles src/main/res and every unpacked AAR's res/ with Debian's aapt2;
- links them against framework-res.apk and a small stub that adds android:lStar,
  keeping every id of the committed R.java files (--stable-ids);
- fails if a committed id differs from the linked table;
- writes and compiles R classes for the AAR packages (the committed R.java files stay the app's R);
- unpacks the AARs and their classes onto the class paths, builds the native stand-in library,
  and writes Robolectric's test_config.properties.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(BASE, 'target')
RES = os.path.join(T, 'res')
APP_PKG = 'com.torbezo.camera'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')


def run(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.exit('%s failed:\n%s%s' % (' '.join(cmd[:3]), r.stdout, r.stderr))
    return r.stdout


def aar_dirs(folder):
    """Unpacks each AAR that maven-dependency-plugin copied to target/<folder> into target/aars."""
    d = os.path.join(T, folder)
    names = sorted(n[:-4] for n in os.listdir(d) if n.endswith('.aar')) if os.path.isdir(d) else []
    for n in names:
        out = os.path.join(T, 'aars', n)
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(d, n + '.aar')) as z:
                z.extractall(out)
    return [os.path.join(T, 'aars', n) for n in names]


def unpack_classes(aar, dest):
    stamp = os.path.join(aar, '.unpacked-' + os.path.basename(dest))
    if os.path.exists(stamp):
        return
    jars = [os.path.join(aar, 'classes.jar')]
    libs = os.path.join(aar, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in filter(os.path.exists, jars):
        with zipfile.ZipFile(jar) as z:
            z.extractall(dest, [n for n in z.namelist() if not n.startswith('META-INF/MANIFEST')])
    open(stamp, 'w').close()


def lstar_stub():
    apk = os.path.join(RES, 'lstar.apk')
    if not os.path.exists(apk):
        d = os.path.join(RES, 'lstar')
        os.makedirs(os.path.join(d, 'res/values'), exist_ok=True)
        with open(os.path.join(d, 'AndroidManifest.xml'), 'w') as f:
            f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
        with open(os.path.join(d, 'res/values/attrs.xml'), 'w') as f:
            f.write('<resources><attr name="lStar" format="float"/>'
                    '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
        run('aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'),
            '-S', os.path.join(d, 'res'), '-F', apk)
    return apk


def committed_r():
    """(type, name) -> int and styleable name -> [ints] from every committed R.java."""
    ids, arrays = {}, {}
    for root, _, files in os.walk(os.path.join(BASE, 'src/main/java')):
        if 'R.java' not in files:
            continue
        path = os.path.join(root, 'R.java')
        text = re.sub(r'/\*.*?\*/', '', open(path, encoding='utf-8').read(), flags=re.S)
        kind = None
        for m in re.finditer(r'class\s+(\w+)|(\w+)\s*(\[\])?\s*=\s*(new int\[\]\s*)?(\{[^}]*\}|0x[0-9a-fA-F]+|\d+)\s*;', text):
            if m.group(1):
                kind = m.group(1)
                continue
            name, value = m.group(2), m.group(5)
            if value.startswith('{'):
                arrays[name] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', value)]
            elif kind != 'styleable':
                old = ids.setdefault((kind, name), int(value, 0))
                if old != int(value, 0):
                    sys.exit('committed R files disagree on %s/%s' % (kind, name))
    return ids, arrays


def read_rtxt(path):
    ids, arrays = {}, {}
    for line in open(path):
        parts = line.split(None, 3)
        if parts[0] == 'int[]':
            arrays[parts[2]] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+', parts[3])]
        else:
            ids[(parts[1], parts[2])] = int(parts[3], 0)
    return ids, arrays


def write_aar_r(aars, linked_ids, linked_arrays, src):
    for aar in aars:
        rtxt = os.path.join(aar, 'R.txt')
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml')).read()).group(1)
        classes = {}
        for line in open(rtxt):
            parts = line.split(None, 3)
            typ, name = parts[1], parts[2]
            if parts[0] == 'int[]':
                if name in linked_arrays:
                    classes.setdefault(typ, []).append('public static final int[] %s = {%s};' % (
                        name, ', '.join('0x%08x' % v for v in linked_arrays[name])))
            elif (typ, name) in linked_ids:
                classes.setdefault(typ, []).append('public static final int %s = 0x%08x;' % (name, linked_ids[(typ, name)]))
        out = os.path.join(src, *pkg.split('.'))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, 'R.java'), 'w') as f:
            f.write('package %s;\npublic final class R {\n' % pkg)
            for typ, fields in sorted(classes.items()):
                f.write('public static final class %s {\n%s\n}\n' % (typ, '\n'.join(fields)))
            f.write('}\n')


def main():
    os.makedirs(os.path.join(RES, 'compiled'), exist_ok=True)
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    aars = aar_dirs('aar-files')
    main_names = {os.path.basename(a) for a in aars}
    for aar in aars:
        unpack_classes(aar, classes)
    for aar in aar_dirs('aar-files-test'):
        if os.path.basename(aar) not in main_names:
            unpack_classes(aar, test_classes)

    libs = []
    for aar in aars:
        res = os.path.join(aar, 'res')
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(RES, 'compiled', os.path.basename(aar) + '.zip')
            if not os.path.exists(out):
                run('aapt2', 'compile', '--dir', res, '-o', out)
            libs.append(out)
    app = os.path.join(RES, 'compiled', 'app.zip')
    if os.path.exists(app):
        os.remove(app)
    run('aapt2', 'compile', '--dir', os.path.join(BASE, 'src/main/res'), '-o', app)

    committed, committed_arrays = committed_r()
    with open(os.path.join(RES, 'ids.txt'), 'w') as f:
        for (typ, name), value in sorted(committed.items()):
            if typ == 'style':
                name = name.replace('_', '.')
            f.write('%s:%s/%s = 0x%08x\n' % (APP_PKG, typ, name, value))
    rtxt = os.path.join(RES, 'R.txt')
    cmd = ['aapt2', 'link', '-o', os.path.join(RES, 'resources.ap_'), '-I', FRAMEWORK, '-I', lstar_stub(),
           '--manifest', MANIFEST, '--auto-add-overlay', '--stable-ids', os.path.join(RES, 'ids.txt'),
           '--output-text-symbols', rtxt]
    for lib in libs + [app]:
        cmd += ['-R', lib]
    run(*cmd)

    linked, linked_arrays = read_rtxt(rtxt)
    wrong = ['%s/%s: committed 0x%08x, linked 0x%08x' % (t, n, v, linked[(t, n)])
             for (t, n), v in sorted(committed.items()) if (t, n) in linked and linked[(t, n)] != v]
    wrong += ['styleable %s: committed %s, linked %s' % (n, v, linked_arrays[n])
              for n, v in sorted(committed_arrays.items()) if n in linked_arrays and linked_arrays[n] != v]
    if wrong:
        sys.exit('committed ids differ from the linked table:\n' + '\n'.join(wrong))

    digest = hashlib.sha256(open(rtxt, 'rb').read() + ''.join(sorted(main_names)).encode()).hexdigest()
    stamp = os.path.join(RES, 'aar-r.sha256')
    if not os.path.exists(stamp) or open(stamp).read() != digest:
        src = os.path.join(RES, 'aar-r-src')
        shutil.rmtree(src, ignore_errors=True)
        write_aar_r(aars, linked, linked_arrays, src)
        files = [os.path.join(r, f) for r, _, fs in os.walk(src) for f in fs]
        with open(os.path.join(RES, 'aar-r.list'), 'w') as f:
            f.write('\n'.join(files))
        run('javac', '-nowarn', '-J-Xmx2g', '-d', classes, '@' + os.path.join(RES, 'aar-r.list'))
        with open(stamp, 'w') as f:
            f.write(digest)

    native = os.path.join(T, 'native')
    os.makedirs(native, exist_ok=True)
    jhome = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    csrc = os.path.join(BASE, 'stubs/native/zdocdetect.c')
    if os.path.exists(csrc):
        run('gcc', '-shared', '-fPIC', '-O2', '-I' + os.path.join(jhome, 'include'),
            '-I' + os.path.join(jhome, 'include/linux'), csrc, '-o', os.path.join(native, 'libzdocdetect.so'), '-lm')

    cfg = os.path.join(test_classes, 'com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            MANIFEST, os.path.join(RES, 'resources.ap_'), APP_PKG))


if __name__ == '__main__':
    main()
