#!/usr/bin/env bash
# Unpacks the AARs (copied to target/aar-files by maven-dependency-plugin) and puts them to use: their classes go onto the
# compile and test class path, their res/ (rewritten where Debian's old aapt can't read it) and the app's
# res/ go through aapt, which writes the app's and each library's R and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-res"
for file in "$T"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  case "$name" in
    ucrop-*)
      # Built on the old support library: rewritten to AndroidX names, as an Android build's enableJetifier does.
      name="$name-jetified"
      if [ ! -d "$T/aar/$name" ]; then
        java -cp "$T/jetifier/*" build/Jetify.java "$file" "$T/$name.aar"
        file="$T/$name.aar"
      fi ;;
  esac
  [ -d "$T/aar/$name" ] || unzip -qo "$file" -d "$T/aar/$name"
done
res_args=()
packages=()
for dir in "$T"/aar/*/; do
  name=$(basename "$dir")
  dest="$T/classes"
  case "$name" in monitor-*|espresso-*) dest="$T/test-classes" ;; esac
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$T/aar-res/$name"
    find "$T/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    find "$T/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$T/aar-res/$name")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.solnora.live' | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.solnora.live
PROPS
