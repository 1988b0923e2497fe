#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml). Maven puts no AAR on a class path, so this unpacks
# the AARs that maven-dependency-plugin copied, puts their classes beside the compiled classes,
# makes R for the app and for each library with Debian's aapt, and tells Robolectric where the
# manifest and the resources apk are.
set -euo pipefail
framework_res=${1:-/usr/share/android-framework-res/framework-res.apk}
root=$(pwd)
target=$root/target
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }

unpack() { # unpack <aar dir> <classes dir> <skip dir>
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$3/$(basename "$aar")" ] && continue
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$2" && jar xf "$dir/classes.jar" && rm -rf META-INF)
  done
}
unpack "$target/aars/main" "$target/classes" /nonexistent
unpack "$target/aars/test" "$target/test-classes" "$target/aars/main"

res_args=(-S "$root/src/main/res")
packages=()
for dir in "$target"/aars/main/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r" "$target/assets"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework_res" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=miner.power.monero.moneroserverpowerminer
PROPS
