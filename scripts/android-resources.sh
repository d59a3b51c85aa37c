#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path
# (classes for the app's AARs, test-classes for the test AARs) and generates R for the app and
# each AAR package with Debian's aapt, linked against Debian's framework-res.apk.
# Usage: android-resources.sh <build dir> <framework-res.apk>
set -euo pipefail
build=$1
framework=$2
cd "$(dirname "$0")/.."
mkdir -p "$build/classes" "$build/test-classes" "$build/generated-sources/r"
res_args=()
packages=()
unpack() { # $1: aar, $2: folder for its classes
  local dir
  dir="$build/unpacked/$(basename "$1" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'; fi
  unpacked=$dir
}
for aar in "$build"/test-aars/*.aar; do
  [ -e "$aar" ] && unpack "$aar" "$build/test-classes"
done
for aar in "$build"/aars/*.aar; do
  [ -e "$aar" ] || continue
  unpack "$aar" "$build/classes"
  if [ -d "$unpacked/res" ] && [ -n "$(ls -A "$unpacked/res")" ]; then
    res_args+=(-S "$unpacked/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$unpacked/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$build/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} \
  -F "$build/classes/resources.ap_"
