#!/usr/bin/env bash
# Usage: aapt-res.sh PROJECT_DIR TARGET_DIR
# Runs Debian's aapt (1) over the app's src/main/res plus every AAR's res/ (app first: the first -S
# wins), generating R.java for the app package, com.telvavan.scoopapi and every library package
# (--extra-packages), TARGET_DIR/resources.ap_ (binary resources, manifest, the app's and the AARs' assets)
# and the test_config.properties that Robolectric reads in binary-resources mode.
set -euo pipefail
APP=$1; OUT=$2
LIST="$OUT/aar-res.txt"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$APP/src/main/AndroidManifest.xml"
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | sed 's/package="\(.*\)"/\1/')
GEN="$OUT/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/generated-test-resources/com/android/tools" "$OUT/assets"
sargs=(-S "$APP/src/main/res")
pkgs=(com.telvavan.scoopapi)
while read -r pkg res; do
  [ -d "$res" ] || continue
  [ -n "$(ls -A "$res")" ] || continue
  sargs+=(-S "$res")
  [ "$pkg" = "$APP_PKG" ] || pkgs+=("$pkg")
done < "$LIST"
# the app's own assets (the vehicle database) beside the libraries
[ -d "$APP/src/main/assets" ] && cp -r "$APP/src/main/assets/." "$OUT/assets/"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  -A "$OUT/assets" \
  "${sargs[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
cat > "$OUT/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$APP_PKG
PROPS
python3 "$(dirname "$0")/fix-r.py" "$GEN" "$OUT"/aar/*/removed-styleable-attrs.txt
python3 "$(dirname "$0")/fix-r-navigation.py" "$GEN"
