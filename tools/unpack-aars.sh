#!/usr/bin/env bash
# Usage: unpack-aars.sh TARGET_DIR
# Reads TARGET_DIR/aars.txt (the .aar paths Maven resolved), unpacks each into TARGET_DIR/aar/<name>/,
# merges its classes.jar and libs/*.jar into TARGET_DIR/classes (so every library class is on the
# compile and test class paths), copies its assets/ into TARGET_DIR/assets, applies the aapt-1
# fix-ups of fix-aar-res.py to its res/, and writes TARGET_DIR/aar-res.txt: "<package> <resdir>".
set -euo pipefail
T=$1
out="$T/aar"; cls="$T/classes"
mkdir -p "$out" "$cls" "$T/assets"
: > "$T/aar-res.txt"
sed 's/\\n/\n/g' "$T/aars.txt" | tr ':' '\n' | grep -v '^$' > "$T/aars.lst"
while read -r aar; do
  name=$(basename "$aar" .aar)
  d="$out/$name"
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -d "$d/res" ] && python3 "$(dirname "$0")/fix-aar-res.py" "$d/res"
    touch "$d/.stamp"
  fi
  if [ ! -f "$cls/META-INF/aar-$name.stamp" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$cls" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class'; fi
    done
    mkdir -p "$cls/META-INF"; touch "$cls/META-INF/aar-$name.stamp"
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  echo "$pkg $d/res" >> "$T/aar-res.txt"
done < "$T/aars.lst"
