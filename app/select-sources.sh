#!/usr/bin/env bash
# Lays in OUT a tree of links to the sources that LIST names under SRC: each line a folder or a
# file, taken whole; a line "-path" leaves that path out again; "#" starts a comment.
set -euo pipefail
list=$1 src=$(cd "$2" && pwd) out=$3
rm -rf "$out"
mkdir -p "$out"
while read -r line; do
  line=${line%%#*}
  line=${line#"${line%%[![:space:]]*}"}
  line=${line%"${line##*[![:space:]]}"}
  [ -z "$line" ] && continue
  if [ "${line:0:1}" = "-" ]; then
    rm -rf "${out:?}/${line:1}"
  else
    dir=.; [[ $line == */* ]] && dir=${line%/*}
    mkdir -p "$out/$dir"
    cp -rsf "$src/$line" "$out/$dir/"
  fi
done < "$list"
