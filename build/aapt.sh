#!/bin/bash
# Resource step, run by exec-maven-plugin: unzips the AARs that maven-dependency-plugin copied (its unpack goals reject
# type aar) and puts their classes where javac and surefire see them; then compiles the app's res with every AAR's res
# with Debian's aapt (aapt1) against the API-29 framework-res.apk, into target/resources.ap_ (read by Robolectric) and
# the R classes of the app and of every library package (target/generated-sources/aapt). Args: <basedir> <java.home>
set -euo pipefail
BASE=$1; JAVA=$2/bin/java
T=$BASE/target; AAR=$T/aar; GEN=$T/generated-sources/aapt; PUB=$T/generated-res/public
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$AAR" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  d="$AAR/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    # aapt2-only syntax in library res -> aapt1 syntax
    find "$d" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g'
    find "$d" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' || true; done
  fi
done

SARGS=(); LIBRES=(); PKGS=()
for d in "$AAR"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then SARGS+=(-S "$d/res"); LIBRES+=("$d/res"); fi
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && PKGS+=("$p")
done
"$JAVA" "$BASE/build/GenPublicXml.java" "$BASE/src/main/r-ids/R.java" "$PUB/values/public.xml" "$BASE/src/main/res" "${LIBRES[@]}"

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" -S "$PUB" "${SARGS[@]}" -A "$BASE/src/main/assets" \
  -J "$GEN" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F "$T/resources.ap_"
