#!/usr/bin/env python3
"""Usage: select-sources.py PROJECT_DIR OUT_DIR
Hard-links (or copies) src/main/java into OUT_DIR, less every path that out-of-build.txt lists.
out-of-build.txt: one "path<TAB>reason" a line, path relative to src/main/java; '#' starts a comment."""
import os, shutil, sys

root, out = sys.argv[1], sys.argv[2]
src = os.path.join(root, 'src', 'main', 'java')
left_out = set()
with open(os.path.join(root, 'out-of-build.txt'), encoding='utf-8') as f:
    for line in f:
        line = line.split('#', 1)[0].strip() if line.lstrip().startswith('#') else line.rstrip('\n')
        if line.strip():
            left_out.add(line.split('\t', 1)[0].strip())
shutil.rmtree(out, ignore_errors=True)
kept = 0
for d, _, files in os.walk(src):
    for fn in files:
        rel = os.path.relpath(os.path.join(d, fn), src)
        if rel in left_out:
            continue
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        try:
            os.link(os.path.join(d, fn), dst)
        except OSError:
            shutil.copy2(os.path.join(d, fn), dst)
        kept += 1
print(f'select-sources: {kept} files in the build, {len(left_out)} listed out')
