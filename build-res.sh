#!/usr/bin/env bash
# Build step (run by pom.xml at generate-sources): puts the unpacked AARs' classes on the class path and
# links src/main/res with the AARs' resources through Debian's aapt into R classes and a resources apk
# that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
T=target; A=$T/aars; FIX=$T/aar-res; R=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $A $T/classes $T/test-classes/com/android/tools $T/assets $R $FIX/ids/values
args=(); pkgs=()
for f in $T/aar-files/*.aar; do
    n=$(basename "$f" .aar); d=$A/$n
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; unzip -qo "$f" -d "$d"
done
for d in $A/*/; do
    n=$(basename "$d")
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' &>/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*' &>/dev/null; done
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    rm -rf "$FIX/$n"; cp -r "$d/res" "$FIX/$n"
    # aapt 1 rejects a format on android: attributes and <id name=".."/> in values
    find "$FIX/$n" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
        -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
    args+=(-S "$FIX/$n")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$p" != androidx.cardview ] && pkgs+=("$p")
done
# an @id/x in an AAR layout before any @+id/x: declare every @+id/ name of the AARs' layouts
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' $FIX/*/layout* 2>/dev/null | sort -u \
    | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > $FIX/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -S $FIX/ids \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I $FRAMEWORK -J $R -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.example.housebaby
PROPS
