#!/usr/bin/env bash
# What Maven can't do for an Android app, run by the pom at generate-sources (argument: target dir):
# puts the classes of the support AARs on the class path, makes the database asset from its SQL,
# and has Debian's aapt compile the resources into R and the package that Robolectric reads.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar" && rm -rf META-INF)
    done
done
rm -rf "$target/assets" && mkdir -p "$target/assets/databases"
cp -r src/main/assets/. "$target/assets/"
sqlite3 "$target/assets/databases/takmakaron.db" < src/main/sql/takmakaron.sql
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res -S "$target/aar/appcompat-v7/res" -A "$target/assets" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages android.support.v7.appcompat
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=net.quavelin.takmakaron
PROPS
