#!/usr/bin/env bash
# Opens each AAR copied to TARGET/aar: its classes.jar (and libs/*.jar) go into TARGET/classes,
# its res/, assets/ and AndroidManifest.xml into TARGET/aar-res/NAME/ for aapt.
set -euo pipefail
target=$1
rm -rf "$target/aar-res" "$target/aar-open"
mkdir -p "$target/classes" "$target/aar-res" "$target/aar-open"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  open="$target/aar-open/$name"
  mkdir -p "$open"
  (cd "$open" && jar xf "$aar")
  for jar in "$open"/classes.jar "$open"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
  done
  if [ -f "$open/AndroidManifest.xml" ]; then
    mkdir -p "$target/aar-res/$name"
    cp "$open/AndroidManifest.xml" "$target/aar-res/$name/"
    [ -d "$open/assets" ] && cp -r "$open/assets" "$target/aar-res/$name/assets"
    if [ -d "$open/res" ] && [ -n "$(ls -A "$open/res")" ]; then
      cp -r "$open/res" "$target/aar-res/$name/res"
      # aapt 1 reads ids declared as <item type="id">, not <id>.
      find "$target/aar-res/$name/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' {} +
      # aapt 1 refuses a format on a framework attribute that a styleable reuses.
      find "$target/aar-res/$name/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
      # aapt 1 does not resolve an @id/ that a layout declares further down; declare it there.
      find "$target/aar-res/$name/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      # aapt 1 links against API 29, which has no android:lStar (API 31): a local attribute stands
      # for it, and R keeps the field name ColorStateListItem_android_lStar.
      find "$target/aar-res/$name/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    fi
  fi
done
rm -rf "$target/classes/META-INF/"*.SF "$target/classes/META-INF/"*.RSA "$target/classes/META-INF/"*.DSA
