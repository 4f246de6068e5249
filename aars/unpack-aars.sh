#!/usr/bin/env bash
# Opens each AAR copied to TARGET/aar: its classes.jar (and libs/*.jar) go into TARGET/classes,
# its res/ and AndroidManifest.xml into TARGET/aar-res/NAME/ for aapt.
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
    if [ -d "$open/res" ] && [ -n "$(ls -A "$open/res")" ]; then
      cp -r "$open/res" "$target/aar-res/$name/res"
      # aapt 1 reads ids declared as <item type="id">, not <id>, and takes no format on an
      # android: attribute that a styleable names (constraintlayout writes them).
      find "$target/aar-res/$name/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*></id>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    fi
  fi
done
rm -rf "$target/classes/META-INF/"*.SF "$target/classes/META-INF/"*.RSA "$target/classes/META-INF/"*.DSA
