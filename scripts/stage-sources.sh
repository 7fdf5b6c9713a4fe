#!/usr/bin/env bash
# Copies the sources that build into <builddir>/src-built: src/main/java less the files that
# build/excluded-sources.txt names (one path under src/main/java a line; "# reason" may follow it),
# then stubs/java.
# Usage: stage-sources.sh <basedir> <builddir>
set -euo pipefail
base=$1; out=$2/src-built
rm -rf "$out"; mkdir -p "$out"
sed -E -e 's/[[:space:]]+#.*$//' -e '/^#/d' -e '/^[[:space:]]*$/d' "$base/build/excluded-sources.txt" > "$2/excluded.lst"
(cd "$base/src/main/java" && find . -type f | sed 's|^\./||' | grep -vxF -f "$2/excluded.lst" \
  | xargs -r -d '\n' cp --parents -t "$out")
[ -d "$base/stubs/java" ] && cp -r "$base/stubs/java/." "$out/"
echo "staged $(find "$out" -type f | wc -l) source files"
