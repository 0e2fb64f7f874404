#!/usr/bin/env bash
# Unpacks every AAR into target/aars/<name>/, puts its classes.jar into target/classes, and runs
# Debian's aapt once over src/main/res plus every AAR's res/: it writes R.java for the app and for
# each library package (final ids) and target/resources.ap_ for Robolectric.
set -e
cd target
mkdir -p classes generated-sources/r
S=''; P=''
for a in aars/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d classes -x 'META-INF/*'; done
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
A=''; [ -d ../src/main/assets ] && A='-A ../src/main/assets'
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "${P#:}"
