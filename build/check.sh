#!/usr/bin/env bash
# Developer aid: regenerates R (aapt) and compiles the given source files (and what they
# reach through the source path) without the pom's exclude list. Usage: build/check.sh FILE...
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
bash build/prepare.sh >/dev/null || exit 1
out=$(mktemp -d)
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 2000 -d "$out" -cp "target/classes:$(cat target/cp.txt)" \
  -sourcepath src/main/java:stubs/java:target/generated-sources/r "$@" 2>&1 | grep -v '^Note:'
rm -rf "$out"
