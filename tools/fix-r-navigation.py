#!/usr/bin/env python3
"""Debian's aapt 1 has no res/navigation type, so the navigation graphs are res/xml/nav_graph_*.xml and aapt
gives them R.xml ids. NavInflater only calls Resources.getXml(id), which reads any compiled XML resource, so
those ids work as graph ids. This adds to each generated R.java that has them
    public static final class navigation { public static final int nav_graph_x = <R.xml.nav_graph_x>; }
so code written against R.navigation.nav_graph_x compiles and links to the same resource.
Usage: fix-r-navigation.py GEN_DIR"""
import os, re, sys

gen = sys.argv[1]
for root, _, fs in os.walk(gen):
    for fn in fs:
        if fn != 'R.java':
            continue
        p = os.path.join(root, fn)
        s = open(p, encoding='utf-8').read()
        if 'public static final class navigation' in s:
            continue
        m = re.search(r'\n    public static final class xml \{(.*?)\n    \}', s, re.S)
        if not m:
            continue
        fields = re.findall(r'\n(\s*public static final int nav_graph_\w+\s*=\s*0x[0-9a-fA-F]+;)', m.group(1))
        if not fields:
            continue
        block = '\n    public static final class navigation {\n' + '\n'.join(
            '        ' + f.strip() for f in fields) + '\n    }'
        i = s.rindex('}')
        s = s[:i].rstrip('\n') + block + '\n}\n'
        open(p, 'w', encoding='utf-8').write(s)
