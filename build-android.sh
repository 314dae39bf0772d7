#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (env: BASEDIR OUT CLASSES TEST_CLASSES APP_PACKAGE).
# - copies classes.jar (+ libs/*.jar) of every unpacked AAR into target/classes (compile/provided AARs)
#   or target/test-classes (test-only AARs such as androidx.test:monitor)
# - runs aapt: R.java for the app package + every library package, and the binary resources apk
# - writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
: "${BASEDIR:?}" "${OUT:?}" "${CLASSES:?}" "${TEST_CLASSES:?}" "${APP_PACKAGE:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$CLASSES" "$TEST_CLASSES" "$OUT/gen"

unzip_jar() { # jar dest   (unzip exits 11 when the -x pattern matches nothing: that's fine)
  local rc=0
  unzip -qo "$1" -d "$2" -x 'META-INF/*' >/dev/null 2>&1 || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $1 -> $2 failed ($rc)" >&2; return 1; }
}
unzip_classes() { # aar-dir dest
  local d=$1 dest=$2 j
  if [ -f "$d/classes.jar" ]; then unzip_jar "$d/classes.jar" "$dest"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip_jar "$j" "$dest"; fi; done
  return 0
}

res_args=() pkgs=()
# explode each .aar (a zip: classes.jar, res/, AndroidManifest.xml, R.txt, libs/) next to itself
explode() { local a=$1 d=${1%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
for a in "$OUT"/aar-main/*.aar "$OUT"/aar-all/*.aar; do [ -f "$a" ] && explode "$a"; done

for a in "$OUT"/aar-main/*.aar; do
  d=${a%.aar}
  unzip_classes "$d" "$CLASSES"
  # library package from its AndroidManifest.xml -> R class the library's code reads at run time
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  # R.txt lists the resources the library's code uses; no R.txt / empty -> no R class needed
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
for a in "$OUT"/aar-all/*.aar; do
  d=${a%.aar}; n=$(basename "$a")
  [ -f "$OUT/aar-main/$n" ] && continue        # already on the main class path
  unzip_classes "$d" "$TEST_CLASSES"
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
extra_args=()
[ -n "$extra" ] && extra_args=(--extra-packages "$extra")
asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
rm -rf "$OUT/gen" && mkdir -p "$OUT/gen"
# -S order = precedence: app res first, then libraries; --auto-add-overlay merges the rest in.
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$APP_RES" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  --custom-package "$APP_PACKAGE" "${extra_args[@]}" \
  -J "$OUT/gen" -F "$OUT/resources.ap_"

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "build-android.sh: R for $APP_PACKAGE + ${#pkgs[@]} library packages, $(( ${#res_args[@]} / 2 )) library res dirs -> $OUT/resources.ap_"
