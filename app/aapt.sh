#!/usr/bin/env bash
# Makes the R classes (TARGET/generated-sources/r) and the resource package that Robolectric loads
# (TARGET/resources.ap_) from MAIN/AndroidManifest.xml, MAIN/res, MAIN/assets and the AARs' resources and assets.
# R is made for the app's package, for every other package whose code imports its own R (but
# com.talnora.fpl.bnpp.paylib, whose R.java is in src), and for each AAR's package.
set -euo pipefail
main=$1 aars=$2 framework=$3 target=$4
mkdir -p "$target/generated-sources/r"
args=(-S "$main/res")
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
while read -r pkg; do
  packages+=("$pkg")
done < <(grep -rhoE '^import [A-Za-z0-9_.]+\.R( as [A-Za-z0-9_]+)?;?$' "$main/java" \
  | sed -E 's/^import (.*)\.R( as [A-Za-z0-9_]+)?;?$/\1/' \
  | sort -u | grep -vx 'net.norvemex.mescomptes' | grep -vx 'com.talnora.fpl.bnpp.paylib')
assets="$target/assets"
rm -rf "$assets" && mkdir -p "$assets"
for dir in "$aars"/*/; do
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets/"
done
[ -d "$main/assets" ] && cp -r "$main/assets/." "$assets/"
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
  -A "$assets" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
