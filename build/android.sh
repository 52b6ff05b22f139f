#!/usr/bin/env bash
# Build step for the Android parts that Maven does not handle itself (run by the pom, phase generate-sources):
#  - unpacks each AAR copied to target/aars (test-scope ones to target/test-aars): its classes.jar goes
#    into target/classes (target/test-classes), its res/ is handed to aapt;
#  - runs Debian's aapt over the manifest, src/main/res and the libraries' res/, making R.java for the
#    app and for each library package that has resources, and the packed resources Robolectric reads;
#  - writes com/android/tools/test_config.properties for Robolectric (binary resource mode).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-unpacked

unpack() { # $1 = folder of AARs, $2 = where their classes go
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local dir=$T/aar-unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
  done
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes

res_args=() packages=(cn.ralmetia.lizeapp)
for dir in $T/aar-unpacked/*; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=cn.ralmetia.lianju
PROPS
