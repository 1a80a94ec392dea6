#!/usr/bin/env bash
# Maven can't use AARs: unpacks those that copy-dependencies put in target/aars, puts their
# classes on the main or test classpath, makes R with aapt and writes Robolectric's test config.
set -euo pipefail
target=$1
aars=$target/aars
for aar in "$aars"/*/*/*.aar; do
    dir=$(dirname "$aar")
    unzip -qo "$aar" -d "$dir/x"
done
res=() packages=()
for dir in "$aars"/main/*; do
    [ -f "$dir/x/classes.jar" ] && unzip -qo "$dir/x/classes.jar" -d "$target/classes"
    if [ -d "$dir/x/res" ]; then
        # lifecycle and savedstate write ids in a form that aapt1 rejects
        [ -f "$dir/x/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/g' "$dir/x/res/values/values.xml"
        res+=(-S "$dir/x/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/x/AndroidManifest.xml" | head -1)")
    fi
done
for dir in "$aars"/test/*; do
    # the test scope repeats the main AARs: only Robolectric's own go to the test classpath
    [ -d "$aars/main/$(basename "$dir")" ] || [ ! -f "$dir/x/classes.jar" ] || unzip -qo "$dir/x/classes.jar" -d "$target/test-classes"
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --custom-package com.talsano.surveys --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.talsano.surveys
END
