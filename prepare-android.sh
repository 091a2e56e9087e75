#!/usr/bin/env bash
# Does before compile what the Android Gradle plugin would: unpacks the AARs that Maven copied to
# target/aar/{support,lib,test}, puts their classes on the class path (target/classes, or
# target/test-classes for the test ones), links R with Debian's aapt2 against its framework-res,
# and writes the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target A=$PWD/target/aar FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
X=$A/unpacked FLAT=$A/flat
rm -rf "$X" "$FLAT" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes" "$FLAT" "$T/generated-sources/r"

for group in support lib test; do
  for aar in "$A/$group"/*.aar; do
    mkdir -p "$X/$group/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$X/$group/$(basename "$aar" .aar)"
  done
done

# unzip exits 11 when an exclusion matches nothing.
unjar() { unzip -qo "$1" -d "$2" -x 'META-INF/*' "${@:3}" || [ $? -eq 11 ]; }
jars() { find "$X/$1" \( -path '*/libs/*.jar' -o -name classes.jar \) | sort; }
# Support classes first, without the androidx ones some of them carry; androidx then overwrites
# the classes both ship (android.support.v4.os.ResultReceiver).
for jar in $(jars support); do unjar "$jar" "$T/classes" 'androidx/*'; done
for jar in $(jars lib); do unjar "$jar" "$T/classes"; done
for jar in $(jars test); do unjar "$jar" "$T/test-classes"; done

# Resources: the support ones are left out (every name the support classes read is in androidx's).
libs=() packages=()
for dir in "$X"/lib/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$FLAT/$name.zip"
    libs+=(-R "$FLAT/$name.zip")
  fi
done
for manifest in "$X"/lib/*/AndroidManifest.xml "$X"/support/*/AndroidManifest.xml; do
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
done
aapt2 compile --dir src/main/res -o "$FLAT/app.zip"
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -o "$T/resources.ap_" "${libs[@]}" -R "$FLAT/app.zip"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.billy.billylightblue
PROPS
