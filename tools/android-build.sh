#!/usr/bin/env bash
# Puts Maven's AARs' classes on the class paths; one aapt pass makes R and target/app.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$framework" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
rm -rf target/aar/unpacked target/generated-sources/r
mkdir -p target/aar/unpacked target/generated-sources/r
resources=() packages=()
for aar in target/aar/all/*.aar; do
  name=$(basename "$aar" .aar) dir=target/aar/unpacked/$name out=target/test-classes
  [ -f "target/aar/main/$name.aar" ] && out=target/classes
  unzip -qo "$aar" -d "$dir"
  mkdir -p "$out"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ "$out" = target/test-classes ] && continue
  if [ -d "$dir/res" ]; then
    # aapt 10 does not know aapt2's <id name="x"/> shorthand.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    resources+=(-S "$dir/res")
  fi
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
rm -rf target/classes/META-INF target/test-classes/META-INF
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml \
  -S src/main/res "${resources[@]}" -I "$framework" -J target/generated-sources/r -F target/app.apk
