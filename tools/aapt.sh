#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars onto the class path, then has Debian's aapt make R
# (constant ids) for the app and every library package, and pack the resources for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=()
packages=(androidx.navigation.ui com.paytm.pgsdk paytm.assist.easypay.easypay com.truecaller.android.sdk)
for aar in $(find $T/aars -name '*.aar' | sort); do
  dir=${aar%.aar}
  case "$aar" in */androidx/test/*) classes=$T/test-classes ;; *) classes=$T/classes ;; esac
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 reads neither <id> elements, nor android: attrs redeclared with a format, nor forward @id refs
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name=("[^"]*")( ?/>|></id>)#<item type="id" name=\1/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
    done
    touch "$dir/.done"
  fi
  if [ -s "$dir/R.txt" ]; then
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --custom-package com.belmeria.superstore --extra-packages "$extra" \
  -S src/main/res "${res_args[@]}"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.belmeria.superstore
EOF
