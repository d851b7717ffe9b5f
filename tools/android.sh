#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (see README, "Build"): unpacks the androidx AARs
# that maven-dependency-plugin copied into target/aar, and links resources with Debian's aapt.
#   main: classes onto target/classes, R classes into target/generated-sources/r
#   test: test AAR classes onto target/test-classes, the resources apk and Robolectric's test_config
set -euo pipefail
cd "$(dirname "$0")/.."
mode=$1
t=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
package=com.daltavik.leatherback_checkout_android

# unpack KIND CLASSES_DIR: each AAR of target/aar/KIND into target/aar/x/KIND, its jars into CLASSES_DIR
unpack() {
  mkdir -p "$2"
  for aar in "$t/aar/$1"/*.aar; do
    local dir=$t/aar/x/$1/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    # aapt v1 reads neither <id name/> nor the API 31 attribute android:lStar
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' {} +
    fi
  done
}

# link MANIFEST ARGS...: one aapt run over the library's and the main AARs' resources
link() {
  local manifest=$1; shift
  local res=(-S src/main/res) pkgs=()
  for dir in "$t"/aar/x/main/*/; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  done
  mkdir -p "$t/android"
  aapt package -f --auto-add-overlay --non-constant-id -M "$manifest" "${res[@]}" -I "$framework" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "$@"
}

case $mode in
  main)
    unpack main "$t/classes"
    rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
    link src/main/AndroidManifest.xml -m -J "$t/generated-sources/r"
    # androidx.core reads ColorStateListItem_android_lStar, which aapt v1 cannot make
    find "$t/generated-sources/r" -name R.java -exec sed -i -E \
      's/^(\s*)public static int ColorStateListItem_lStar *= *([^;]+);/&\n\1public static int ColorStateListItem_android_lStar = \2;/' {} +
    ;;
  test)
    unpack test "$t/test-classes"
    link src/test/AndroidManifest.xml -F "$t/android/resources.ap_"
    mkdir -p "$t/test-classes/com/android/tools"
    cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/test/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=$package
PROPS
    ;;
esac
