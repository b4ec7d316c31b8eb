#!/usr/bin/env bash
# Builds the app and runs every test (the README's test command; .ci/run calls it).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B test "$@"
