#!/usr/bin/env bash
# Called by the build in generate-sources (cwd = project dir). Compiled-form code calls renamed
# members of library types (`(composer as x0.p_2).F()`); Kotlin sees an extension function without
# an import only in its own package. So every template in stubs/bridge-members/*.kt.in is written
# into each Kotlin package of src/main/java, under target/generated-sources/bridge-members.
set -euo pipefail
out=${1:-target/generated-sources/bridge-members}
rm -rf "$out"; mkdir -p "$out"
pkgs=$(grep -rhoE --include=*.kt '^package [A-Za-z0-9_.]+' src/main/java | awk '{print $2}' | sort -u)
for p in $pkgs; do
  # Only packages with compiled-form code (a Composer, or an R8 name such as x0.p_2) call renamed members.
  files=$(grep -rlE --include=*.kt "^package ${p//./\\.}\$" src/main/java)
  grep -qE 'Composer|\b[a-z][a-z0-9]?\.[a-z][a-z0-9]*_[0-9]\b|\b[a-z][0-9]\.[a-z]' $files || continue
  d="$out/${p//.//}"; mkdir -p "$d"
  for t in stubs/bridge-members/*.kt.in; do
    n=$(basename "$t" .kt.in)
    { echo "@file:Suppress(\"NOTHING_TO_INLINE\", \"unused\", \"UNCHECKED_CAST\")"; echo "package $p"; echo; cat "$t"; } > "$d/BridgeMembers_$n.kt"
  done
done
