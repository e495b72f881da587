#!/usr/bin/env bash
# Run by Maven in target/: unpacks the AARs' classes into classes/, makes R for the app and every
# library with Debian's aapt, and tells Robolectric where the resources apk and manifest are.
set -e
res=; packages=
for aar in aars/*.aar; do
  dir=aars/$(basename $aar .aar); rm -rf $dir; unzip -qo $aar -d $dir
  [ ! -f $dir/classes.jar ] || unzip -qo $dir/classes.jar -d classes -x 'META-INF/*'
  [ ! -d $dir/res ] || res="$res -S $dir/res"
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
done
# This aapt reads no <id name=".."/>; the same id written as an item it does read.
find aars -path '*/res/values*' -name '*.xml' | xargs sed -i 's/<id name=/<item type="id" name=/g'
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r --extra-packages ${packages#:} -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=nordemex.ThinkAndGrowRich\n' \
  $PWD/resources.ap_ $(dirname $PWD)/src/main/AndroidManifest.xml > test-classes/com/android/tools/test_config.properties
