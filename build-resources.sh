#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks each AAR that copy-dependencies put in target/aar, puts its
# classes in target/classes, compiles its resources and the app's with aapt2, then links them into
# target/resources.ap_ (the resource apk Robolectric loads) and writes R.java for the app and for
# every library package.
set -euo pipefail
framework=$1
t=target
rm -rf $t/exploded $t/compiled $t/generated-sources/r
mkdir -p $t/exploded $t/classes $t/compiled $t/generated-sources/r
resources=() packages=()
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/exploded/$name
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
  done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$dir/res" -o $t/compiled/$name.zip
    resources+=(-R $t/compiled/$name.zip)
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
rm -rf $t/aar
aapt2 compile --dir src/main/res -o $t/compiled/app.zip
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml "${resources[@]}" -R $t/compiled/app.zip \
  --auto-add-overlay --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -A src/main/assets -o $t/resources.ap_
