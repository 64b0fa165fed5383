# Unpacks the AARs, puts their classes.jar into target/classes and makes R (constant ids) with Debian's aapt.
set -e
cd "$(dirname "$0")"
for f in target/aar/*.aar; do d=${f%.aar}; rm -rf $d; mkdir -p $d; (cd $d && unzip -q ../$(basename $f)); done
for d in target/aar/*/; do [ -f $d/classes.jar ] && (mkdir -p target/classes && cd target/classes && unzip -qo ../../$d/classes.jar -x "META-INF/*" 2>/dev/null || true); done
out=target/generated-sources/r; mkdir -p $out
S=""; for d in target/aar/*/res; do [ -d "$d" ] && S="$S -S $d"; done
pk=""; for m in target/aar/*/AndroidManifest.xml; do p=$(grep -o 'package="[^"]*"' $m | cut -d'"' -f2); pk="$pk:$p"; done
aapt package -f -m --auto-add-overlay -J $out -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pk#:} -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.zalratec.qmzs.free
P
