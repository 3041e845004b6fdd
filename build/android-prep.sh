#!/usr/bin/env bash
# Android steps that Maven has no plugin for. Needs bash, unzip and aapt
# (Debian: apt-get install -y aapt android-framework-res unzip).
#
#   android-prep.sh classes LIST OUTDIR
#       unzips the classes.jar (and libs/*.jar) of every AAR in LIST into OUTDIR. LIST is a file written by
#       dependency:build-classpath (one ':'-joined line, maybe without a final newline, maybe empty).
#   android-prep.sh resources BASEDIR TARGETDIR FRAMEWORK_RES_APK LIST TEST_LIST R_PACKAGES
#       unzips every AAR in LIST into TARGETDIR/aars, merges BASEDIR/src/main/assets with their assets, and runs
#       aapt v1: R.java for the app package, for the AAR packages and for R_PACKAGES (':'-joined) into
#       TARGETDIR/generated-sources/r, and TARGETDIR/resources.ap_ that Robolectric loads. The classes of the
#       test-only AARs in TEST_LIST go into TARGETDIR/test-classes.
set -euo pipefail

list_aars() {
  [ -s "$1" ] || return 0
  { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'
}

# unzip without "caution: excluded filename not matched" noise
quiet_unzip() {
  unzip -q -o "$@" 2> >(grep -v 'excluded filename not matched' >&2)
}

# unpack the jars of the unzipped AAR folder $1 into class folder $2
unpack_jars() {
  local jar
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -f "$jar" ]; then
      quiet_unzip "$jar" -x 'META-INF/MANIFEST.MF' -d "$2"
    fi
  done
}

if [ "$1" = classes ]; then
  list=$2
  out=$3
  work=$(dirname "$out")/aars
  rm -rf "$out" "$work"
  mkdir -p "$out" "$work"
  n=0
  while IFS= read -r aar; do
    n=$((n + 1))
    dir=$work/$(printf '%03d' "$n")-$(basename "$aar" .aar)
    mkdir -p "$dir"
    quiet_unzip "$aar" 'classes.jar' 'libs/*' -d "$dir" || [ $? -eq 11 ]
    unpack_jars "$dir" "$out"
  done < <(list_aars "$list")
  echo "android-prep: classes of $n AAR(s) in $out"
  exit 0
fi

base=$2
target=$3
framework=$4
list=$5
test_list=$6
r_packages=$7

aars=$target/aars
gen_r=$target/generated-sources/r
assets=$target/merged-assets
test_classes=$target/test-classes
rm -rf "$aars" "$gen_r" "$assets" "$test_classes"
mkdir -p "$aars" "$gen_r" "$assets" "$test_classes"

copy_missing() {
  (cd "$1" && find . -type f -print0) | while IFS= read -r -d '' f; do
    if [ ! -e "$2/$f" ]; then
      mkdir -p "$2/$(dirname "$f")"
      cp "$1/$f" "$2/$f"
    fi
  done
}

# the app's assets win over the AARs'
if [ -d "$base/src/main/assets" ]; then
  cp -R "$base/src/main/assets/." "$assets/"
fi

res_args=()
packages=()
n=0
while IFS= read -r aar; do
  n=$((n + 1))
  dir=$aars/$(printf '%03d' "$n")-$(basename "$aar" .aar)
  mkdir -p "$dir"
  quiet_unzip "$aar" -x 'jni/*' 'lint.jar' 'classes.jar' 'libs/*' -d "$dir"
  if [ -d "$dir/assets" ]; then
    copy_missing "$dir/assets" "$assets"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects format= on an android: attr inside <declare-styleable>; the framework defines it anyway
    { grep -rlE '<attr format="[^"]*" name="android:|<attr name="android:[^"]*" format=' \
        "$dir/res" --include='*.xml' || true; } |
      while IFS= read -r f; do
        sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g;
                   s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' "$f"
      done
    res_args+=(-S "$dir/res")
  fi
  # an AAR with a non-empty R.txt has code that reads <its manifest package>.R
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then
      packages+=("$pkg")
    fi
  fi
done < <(list_aars "$list")

t=0
while IFS= read -r aar; do
  t=$((t + 1))
  dir=$target/test-aars/$(printf '%03d' "$t")-$(basename "$aar" .aar)
  rm -rf "$dir"
  mkdir -p "$dir"
  quiet_unzip "$aar" 'classes.jar' 'libs/*' -d "$dir" || [ $? -eq 11 ]
  unpack_jars "$dir" "$test_classes"
done < <(list_aars "$test_list")

extra=$(IFS=:; echo "${packages[*]}"):$r_packages
echo "android-prep: $n AAR(s), $t test AAR(s); R also for: $extra"

# -S order is priority (first wins): the app's res, then the AARs in Maven's resolution order
aapt package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" \
  "${res_args[@]}" \
  -A "$assets" \
  --extra-packages "$extra" \
  -J "$gen_r" \
  -F "$target/resources.ap_"
