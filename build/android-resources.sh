#!/bin/bash
# Unpacks the AARs that Maven copied into TARGET/aar and runs Debian's aapt once: it makes the app's R,
# the R of each library that has resources, and the binary resource package that Robolectric reads.
# The classes of the AARs the app compiles against go to TARGET/classes, the test-only ones to
# TARGET/test-classes.
set -euo pipefail
target=$1
rm -rf "$target/aar/unpacked" "$target/generated-sources/r"
mkdir -p "$target/aar/unpacked" "$target/generated-sources/r" "$target/classes" "$target/test-classes"
resources=()
packages=()
for aar in "$target"/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/unpacked/$name"
    unzip -qo "$aar" -d "$dir"
    out="$target/test-classes"
    if [ -f "$target/aar/main/$name.aar" ]; then
        out="$target/classes"
        [ -d "$dir/res" ] && resources+=(-S "$dir/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # androidx.coordinatorlayout's R is kept in src/main/java with its own ids.
        if [ -s "$dir/R.txt" ] && [ "$package" != androidx.coordinatorlayout ]; then
            packages+=("$package")
        fi
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
