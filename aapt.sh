#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars/{main,test}, then runs Debian's aapt over the
# app's, the stubs' and the AARs' res folders: writes R.java for the app and for every library
# package, and the resource apk that Robolectric reads.
# Usage: sh aapt.sh FRAMEWORK_RES_APK (the pom runs it in generate-sources).
set -e
cd "$(dirname "$0")"
for aar in target/aars/test/*.aar; do
    if [ -e "target/aars/main/${aar##*/}" ]; then rm "$aar"; fi
done
for aar in target/aars/*/*.aar; do
    dir="${aar%.aar}"
    # unpacked by an earlier build
    if [ "$dir" -nt "$aar" ]; then continue; fi
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "../$(basename "$aar")")
done
res="-S src/main/res -S stubs/res"
packages="com.google.android.gms.ads"
for aar in target/aars/main/*.aar; do
    dir="${aar%.aar}"
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        # Debian's aapt reads <id name="x"/> only as an item
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[ ]*\/>/<item type="id" name="\1"\/>/g' {} +
    fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets \
    -I "$1" -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$packages"
