#!/usr/bin/env bash
# Unpacks the AARs, makes their resources readable by Debian's aapt v1, puts their classes on
# the class path (target/classes) and runs aapt: R for the app and every library, and the
# resources apk with the assets that Robolectric loads.
set -euo pipefail
base=$1; target=$2; framework=$3
out=$target/aar
rm -rf "$out" "$target/generated-sources/r" "$target/assets"
mkdir -p "$out" "$target/classes" "$target/generated-sources/r" "$target/assets"
# Exit code 11: the jar has no META-INF to leave out.
unjar() { unzip -q -o "$1" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
packages=""
resdirs=()
for f in "$target"/aars/*.aar "$target"/jetified/*.aar; do
    name=$(basename "$f" .aar); d=$out/$name
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unjar "$j"; fi
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$packages:" in *":$pkg:"*) ;; *) packages="${packages:+$packages:}$pkg" ;; esac
    if [ -d "$d/res" ]; then
        # aapt v1 knows neither <id name=..>, nor a format on a redeclared android: attribute,
        # nor a reference to an id that the same file has not declared yet.
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/(<attr [^>]*)format="[^"]*"([^>]*name="android:)/\1\2/g' \
            -e 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' {} +
        find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
        resdirs+=(-S "$d/res")
    fi
done
for j in "$target"/jetified/*.jar; do
    if [ -f "$j" ]; then unjar "$j"; fi
done
mkdir -p "$target/test-classes"
for f in "$target"/test-aars/*.aar; do
    if [ ! -f "$target/aars/$(basename "$f")" ]; then
        unzip -q -o -p "$f" classes.jar > "$target/test.jar"
        unzip -q -o "$target/test.jar" -d "$target/test-classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    fi
done
rm -f "$target/test.jar"
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$target/assets/"; fi
unzip -q -o -j "$target"/support-libraries/chartjs-*.jar '*/Chart.js' -d "$target/assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${resdirs[@]}" -A "$target/assets" --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" 2>&1
# The app's Manifest class is checked in.
rm -f "$target/generated-sources/r/com/ellazo/mystack/Manifest.java"
