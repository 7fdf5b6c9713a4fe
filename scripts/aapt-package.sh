#!/usr/bin/env bash
# Resources step of the Maven build (run by antrun in generate-sources, after
# maven-dependency-plugin copied every AAR to target/aar-files/<artifactId>.aar).
#  0. unpack each AAR to target/aars/<artifactId>/;
#  1. stage src/main/res to target/res, adding values/zz_pinned_public.xml + zz_pinned_ids.xml
#     derived from the hand-written R.java files under src/main/java (their ids are fixed);
#  2. aapt (aapt1, Debian) compiles the staged res + every AAR's res/ against Debian's
#     framework-res.apk into target/resources.ap_ and writes R.java for the app package into
#     target/generated-sources/aapt; each AAR package gets its R there too (see R_MODE below);
#  3. checks that aapt's R for each package that has a hand-written R.java has the same values,
#     then deletes aapt's copy, so each package has ONE R (the hand-written one).
# Usage: aapt-package.sh <basedir> <builddir> <framework-res.apk>
set -euo pipefail
base=$1; build=$2; fw=$3
src=$base/src/main/java
aars=$build/aars
gen=$build/generated-sources/aapt
staged=$build/res
out=$build/resources.ap_

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }

# "type name 0xvalue" for every int constant of an R.java (int[] styleable arrays are skipped)
r_fields() {
  awk '
    match($0, /static final class [A-Za-z_]+/) { t = substr($0, RSTART + 19, RLENGTH - 19) }
    match($0, /static final int [A-Za-z0-9_]+ *= *(0x[0-9A-Fa-f]+|[0-9]+)/) {
      s = substr($0, RSTART + 17, RLENGTH - 17); split(s, kv, / *= */)
      v = kv[2]; if (v ~ /^0x/) v = tolower(v); else v = sprintf("0x%08x", v + 0)
      if (t != "styleable") print t, kv[1], v
    }' "$1"
}

# aapt1 stops with "First type is not attr!" unless attr is type 0x01, while the hand-written R files
# have attr at another type id (aapt2's order). aapt is handed the ids with the two type bytes swapped;
# its R output is swapped back here and the apk by swap-res-types.py, so every pinned value holds.
attr_type=$(grep -h -A3 'static final class attr ' $(find "$src" -name R.java) 2>/dev/null | grep -o '= *0x7f[0-9a-fA-F]\{2\}\|= *21[0-9]*' | head -1 | tr -d '= ' || true)
[ -z "$attr_type" ] || attr_type=$(printf '%08x' "$attr_type" | cut -c3-4)
[ -n "$attr_type" ] || attr_type=01
swap_types() { sed -E -e "s/0x7f01([0-9a-f]{4})/0x7fTMP\1/g" -e "s/0x7f${attr_type}([0-9a-f]{4})/0x7f01\1/g" -e "s/0x7fTMP([0-9a-f]{4})/0x7f${attr_type}\1/g"; }

# 0. unpack each AAR copied by maven-dependency-plugin (target/aar-files/<artifactId>.aar)
rm -rf "$aars"; mkdir -p "$aars"
for a in "$build"/aar-files/*.aar; do
  [ -e "$a" ] || continue
  d=$aars/$(basename "$a" .aar); mkdir -p "$d"
  (cd "$d" && jar xf "$a")
done
# aapt2-only syntax in AAR values that aapt1 rejects:
#  <id name="x"/>                      -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr format="..." name="android:x"/> inside declare-styleable -> drop format
#                                         ("Attribute "android:x" has already been defined")
find "$aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr [^>]*name="android:/s/[[:space:]]format="[^"]*"//'
#  "@id/x" used before the "@+id/x" that declares it (aapt1 cannot look ahead) -> "@+id/x"
find "$aars" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

rm -rf "$gen" "$staged" "$build/aapt"; mkdir -p "$gen" "$staged/values" "$build/aapt"
[ -d "$base/src/main/res" ] && cp -r "$base/src/main/res/." "$staged/"
find "$staged" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# 1. pin the hand-written ids (one id space: the same name has the same value in every package)
mapfile -t handr < <(find "$src" -name R.java | sort)
{ for f in "${handr[@]}"; do r_fields "$f"; done; } | sort -u > "$build/aapt/pinned.txt"
if [ -s "$build/aapt/pinned.txt" ]; then
  dups=$(awk '{print $1, $2}' "$build/aapt/pinned.txt" | uniq -d)
  [ -z "$dups" ] || { echo "same resource with two values in hand-written R files: $dups" >&2; exit 1; }
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    awk '{printf "  <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", $1, $2, $3}' "$build/aapt/pinned.txt" | swap_types
    echo '</resources>'
  } > "$staged/values/zz_pinned_public.xml"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    awk '$1 == "id" {printf "  <item type=\"id\" name=\"%s\" />\n", $2}' "$build/aapt/pinned.txt"
    echo '</resources>'
  } > "$staged/values/zz_pinned_ids.xml"
fi

# 2. aapt: the app's res first (it wins), then each AAR's res as an overlay
resargs=(-S "$staged")
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  # an AAR whose R.txt is non-empty has code that reads R fields: it needs an R class
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resargs+=(-S "$d/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# R_MODE=full: aapt --extra-packages writes the WHOLE R (every resource of the app) into every AAR
# package (24 x 2 MB here). R_MODE=lib (default): aapt writes only the app's R; each AAR package gets
# an R with just the symbols of its own R.txt, valued from the app's R.txt (what the Gradle
# plugin does). Same values either way.
mode=${R_MODE:-lib}
# src/main/assets (the app's JSON configs) go into the resources apk, where the app and Robolectric read them
assets=$([ -d "$base/src/main/assets" ] && echo "$base/src/main/assets" || true)
echo "aapt: ${#resargs[@]} res dirs, R_MODE=$mode, AAR packages: $extra"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  "${resargs[@]}" \
  ${assets:+-A "$assets"} \
  -J "$gen" \
  ${extra:+$([ "$mode" = full ] && echo "--extra-packages $extra")} \
  --output-text-symbols "$build/aapt" \
  -F "$out"

if [ "$attr_type" != 01 ]; then
  find "$gen" -name R.java -print0 | xargs -0 -r sed -i -E -e "s/0x7f01([0-9a-f]{4})/0x7fTMP\1/g" -e "s/0x7f${attr_type}([0-9a-f]{4})/0x7f01\1/g" -e "s/0x7fTMP([0-9a-f]{4})/0x7f${attr_type}\1/g"
  swap_types < "$build/aapt/R.txt" > "$build/aapt/R.txt.swapped" && mv "$build/aapt/R.txt.swapped" "$build/aapt/R.txt"
  python3 "$(dirname "$0")/swap-res-types.py" "$out" 01 "$attr_type"
fi

if [ "$mode" != full ]; then
  for d in "$aars"/*/; do
    d=${d%/}
    [ -s "$d/R.txt" ] || continue
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] || continue
    mkdir -p "$gen/${p//.//}"
    awk -v pkg="$p" '
      FNR == NR { k = $2 " " $3; app[k] = $0; next }
      { k = $2 " " $3
        if (!(k in app)) { miss++; next }   # symbols of older dependency versions it was built against
        if (k in seen) next; seen[k] = 1
        if (!($2 in tseen)) { tseen[$2] = 1; types[++nt] = $2 }
        split(app[k], f, " ")
        if (f[1] == "int[]") { v = app[k]; sub(/^[^{]*\{ */, "", v); sub(/ *\}.*$/, "", v)
                               body[$2] = body[$2] "    public static final int[] " $3 " = { " v " };\n" }
        else body[$2] = body[$2] "    public static final int " $3 " = " f[4] ";\n"
      }
      END {
        print "/* Generated from the AAR R.txt, values from the app R.txt. */"
        print "package " pkg ";\n\npublic final class R {\n  private R() {}"
        for (i = 1; i <= nt; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", types[i], types[i], body[types[i]]
        print "}"
        if (miss) printf "note: %s: %d R.txt symbols not in this app (resources its deps no longer have); skipped\n", pkg, miss > "/dev/stderr"
      }' "$build/aapt/R.txt" "$d/R.txt" > "$gen/${p//.//}/R.java"
  done
fi

# 3. one R per package: keep the hand-written R, after checking aapt agrees with it
for f in "${handr[@]}"; do
  rel=${f#"$src"/}
  g=$gen/$rel
  [ -f "$g" ] || continue
  bad=$(join -j1 -o 1.2,2.2 \
        <(r_fields "$f" | awk '{print $1"/"$2, $3}' | sort) \
        <(r_fields "$g" | awk '{print $1"/"$2, $1"/"$2"="$3}' | sort) \
        | awk '{split($2, a, "="); if (a[2] != $1) print a[1] " hand-written " $1 " aapt " a[2]}')
  missing=$(comm -23 <(r_fields "$f" | awk '{print $1"/"$2}' | sort) <(r_fields "$g" | awk '{print $1"/"$2}' | sort))
  if [ -n "$bad$missing" ]; then
    echo "aapt disagrees with $rel: $bad ${missing:+missing: $missing}" >&2; exit 1
  fi
  rm "$g"
  echo "aapt agrees with hand-written $rel ($(r_fields "$f" | wc -l) fields); dropped aapt's copy"
done
