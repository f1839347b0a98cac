#!/usr/bin/env bash
# Build step (called by pom.xml): unpacks the AARs, puts their classes on the class path and runs
# Debian's aapt over the app's, the stubs' and every AAR's resources, writing R.java for the app and
# each library package and the resource apk that Robolectric reads.
# Args: aar-dir gen-dir resource-apk classes-dir test-classes-dir
set -euo pipefail
aars=$1 gen=$2 apk=$3 classes=$4 testclasses=$5
mkdir -p "$gen" "$classes" "$testclasses/com/android/tools"
res=(-S src/main/res -S stubs/res)
pkgs=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  case $(basename "$dir") in *monitor|*espresso*) out=$testclasses ;; *) out=$classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; fi
  done
  [ "$out" = "$testclasses" ] && continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F "$apk"
cat > "$testclasses/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.valnodex.doutoutiao
PROPS
