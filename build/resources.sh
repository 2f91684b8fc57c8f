#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <build dir>/aars (argument 1, default target), puts their classes on the compile (main) or
# test classpath, and compiles and links every resource with Debian's aapt2 against the API-29
# framework-res.apk. Writes R.java for the app and each library package into
# target/generated-sources/r and Robolectric's test_config.properties into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$(realpath -m "${1:-$base/target}")
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$t/aar" "$t/res-zips" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/assets"
packages=()
zips=()

unpack() { # $1 = aar, $2 = classes dir
    local aar=$1 name dir
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then unzip -qq -o "$dir/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
        for jar in "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
        done
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        if [ ! -f "$t/res-zips/$name.zip" ]; then
            aapt2 compile --dir "$dir/res" -o "$t/res-zips/$name.zip"
        fi
        zips+=("$t/res-zips/$name.zip")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
}

for aar in "$t"/aars/main/*/*.aar; do
    unpack "$aar" "$t/classes"
done
# Test-scope AARs (Robolectric's androidx.test ones): their classes are needed at test runtime only
for aar in "$t"/aars/test/*/*.aar; do
    [ -e "$t/aars/main/$(basename "$(dirname "$aar")")" ] || unpack "$aar" "$t/test-classes"
done

app_zip=$t/res-zips/app.zip
rm -f "$app_zip"
aapt2 compile --dir src/main/res -o "$app_zip"
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/assets/"

extra=$(IFS=:; echo "${packages[*]}")
echo "${zips[@]}" > "$t/res-zips.txt"
cat build/ids/*.txt > "$t/stable-ids.txt"
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
if ! aapt2 link -o "$t/resources.apk" -I "$framework" \
        --manifest src/main/AndroidManifest.xml \
        --java "$t/generated-sources/r" \
        --extra-packages "$extra" \
        --stable-ids "$t/stable-ids.txt" \
        --auto-add-overlay -A "$t/assets" \
        -R @"$t/res-zips.txt" "$app_zip" 2> "$t/aapt2.log"; then
    cat "$t/aapt2.log" >&2
    exit 1
fi

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.galvenix.rapid.internetspeedtest
EOF
