#!/bin/sh
# Links the app's resources with its AARs' through Debian's aapt 1 into target/app.ap_, puts each AAR's classes
# and the generated R classes into target/classes. $1: the AARs, colon-separated (maven-dependency-plugin).
set -e
res="-S src/main/res"; pkgs=""
for aar in $(echo "$1" | tr ':' ' '); do
  d=target/aar/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] || continue
  # aapt 1 reads none of aapt2's newer syntax: rewrite it
  rm -rf "$d"/res/*-v31
  find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' \
    -e 's/<dimen name="\([^"]*\)">\([0-9.]*%\)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/g' {} +
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
rm -rf target/gen; mkdir -p target/gen target/classes
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/app.ap_
javac -nowarn -d target/classes $(find target/gen -name R.java)
