#!/bin/bash
# Called by pom.xml at generate-sources, once the AARs are copied to target/aars: puts their classes
# on the class path (androidx.test:monitor's, which Robolectric brings, on the test class path only),
# runs aapt for every R class and the resource apk, and tells Robolectric where those are.
set -e
t=$PWD/target
# The app's classes from an earlier build go first: Kotlin would see them beside the sources.
rm -rf "$t/kotlin-classes" "$t/classes/app" "$t/classes/unnamed" "$t/classes/com/google/android/gms/ads" \
  "$t/classes/com/google/firebase/crashlytics" "$t/classes/com/evririo/housieticketgenerator/"*/ \
  "$t/classes/com/evririo/housieticketgenerator/HousieApp.class"
# Nothing to do when the resource apk is newer than the manifest, the resources and the AARs.
[ -f "$t/resources.ap_" ] && [ -f "$t/classes/com/evririo/housieticketgenerator/R.class" ] &&
  [ -z "$(find src/main/AndroidManifest.xml src/main/res "$t"/aars/*.aar -newer "$t/resources.ap_")" ] && exit 0
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/r"
res=() packages=()
for aar in "$t"/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  case $aar in */monitor-*|*/espresso-*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  unzip -qo "$dir/classes.jar" -d "$out"
  [ -d "$dir/res" ] || continue
  # Three things aapt v1 does not take in library resources.
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' -e 's/(<attr) format="[^"]*" (name="android:)/\1 \2/g' {} +
  find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d "$t/classes" $(find "$t/r" -name R.java)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.evririo.housieticketgenerator
PROPS
