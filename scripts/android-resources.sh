#!/usr/bin/env bash
# Build step (Maven generate-sources): unpacks the aar libraries, runs aapt over src/main/res and
# the libraries' res/ to make R and the resource package, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
target=$root/target
aars=$target/aars
mkdir -p "$target/classes"
for lib in actionbarsherlock library monitor; do
    [ "$aars/$lib.aar" -nt "$aars/$lib/.unpacked" ] || continue
    rm -rf "$aars/$lib" && mkdir -p "$aars/$lib"
    unzip -q -o "$aars/$lib.aar" -d "$aars/$lib"
    [ "$lib" = monitor ] || unzip -q -o "$aars/$lib/classes.jar" -d "$target/classes" -x 'META-INF/*'
    touch "$aars/$lib/.unpacked"
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -J "$target/generated-sources/r" \
    -M src/main/AndroidManifest.xml \
    -S src/main/res -S "$aars/actionbarsherlock/res" -S "$aars/library/res" \
    --extra-packages com.actionbarsherlock:com.viewpagerindicator \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.cyratra.miju
PROPS
