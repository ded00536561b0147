#!/usr/bin/env bash
# Build tool, run by Maven (antrun) in generate-sources: unpacks the AARs that target/aar holds, jetifies the two
# support-library ones, merges their classes into target/aar-classes and their assets into target/assets, and runs
# Debian's aapt once to make R for the app and every library package, and the resource apk target/resources.ap_.
set -euo pipefail
: "${T:=target}"
mkdir -p $T/aar-unpacked $T/aar-classes $T/assets $T/generated-sources/r
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "$T/aar-unpacked/$name" ] && continue
  out=$T/aar-unpacked/$name.tmp
  rm -rf "$out"
  case "$name" in
    library-*|materialdatetimepicker-*)
      java -cp "$JETIFIER_CP" build/Jetify.java "$aar" "$T/aar/$name.jetified"
      unzip -q -o "$T/aar/$name.jetified" -d "$out" ;;
    *) unzip -q -o "$aar" -d "$out" ;;
  esac
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/aar-classes
  done
  [ -d "$out/assets" ] && cp -r "$out/assets/." $T/assets/
  if [ -d "$out/res" ]; then
    # aapt 10 reads neither <id name=…/>, a format on an android: attr, nor a forward @id/ reference in a layout
    find "$out/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    find "$out/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  mv "$out" "$T/aar-unpacked/$name"
done

res=() packages=()
for out in $T/aar-unpacked/*; do
  [ -d "$out/res" ] && res+=(-S "$out/res")
  packages+=("$(grep -o ' package="[^"]*"' "$out/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" -S src/main/res "${res[@]}" \
  -A $T/assets --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
