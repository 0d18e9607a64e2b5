#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to
# target/aar, puts StickyListHeaders' classes into target/classes, and runs Debian's aapt
# to make R from src/main/res, plus the config through which Robolectric finds the resources.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
for a in stickylistheaders monitor; do
  rm -rf "$t/aar/$a"; mkdir -p "$t/aar/$a"
  (cd "$t/aar/$a" && jar xf "../$a.aar")
done
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
(cd "$t/classes" && jar xf "$t/aar/stickylistheaders/classes.jar")
aapt package -f -m -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" -S "$t/aar/stickylistheaders/res" --auto-add-overlay \
  --extra-packages se.emilsjolander.stickylistheaders \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.quarevik.qggame
PROPS
