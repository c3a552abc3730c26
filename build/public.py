#!/usr/bin/env python3
"""Rewrites src/main/res/values/public.xml: every resource that src/main/res defines and the committed
R.java names is pinned to R.java's id, so aapt gives the same ids. R.anim is left out: aapt v1 can't
put anim at type 0x01, so R.java takes aapt's anim ids instead. Run it after adding a resource."""
import os, re

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(base, 'src/main/res')
r_java = open(os.path.join(base, 'src/main/java/com/cymero/app/R.java'), encoding='utf-8').read()

ids = {}
for block in re.finditer(r'class (\w+) \{(.*?)\n    \}', r_java, re.S):
    for name, value in re.findall(r'int (\w+) = (0x[0-9a-f]+);', block.group(2)):
        ids[(block.group(1), name)] = value

defined = set()
for folder in sorted(os.listdir(res)):
    kind = folder.split('-')[0]
    for file in sorted(os.listdir(os.path.join(res, folder))):
        path = os.path.join(res, folder, file)
        if kind != 'values':
            defined.add((kind, file.split('.')[0]))
        elif file != 'public.xml':
            text = open(path, encoding='utf-8').read()
            for tag, attrs in re.findall(r'<(\w+)\s([^>]*?)/?>', text):
                name = re.search(r'\bname="([^"]+)"', attrs)
                if not name or tag in ('attr', 'enum', 'flag', 'resources', 'declare-styleable'):
                    continue
                if tag == 'item':
                    typ = re.search(r'\btype="([^"]+)"', attrs)
                    if not typ:
                        continue
                    tag = typ.group(1)
                defined.add((tag, name.group(1).replace('.', '_')))

lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- Written by build/public.py: the ids of the committed R.java. -->',
         '<resources>']
names = {}
for folder in os.listdir(res):
    if folder.startswith('values'):
        for file in os.listdir(os.path.join(res, folder)):
            for name in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(res, folder, file), encoding='utf-8').read()):
                names[name.replace('.', '_')] = name
for (typ, name), value in sorted(ids.items(), key=lambda item: item[1]):
    if typ != 'anim' and (typ, name) in defined:
        lines.append('    <public type="%s" name="%s" id="%s"/>' % (typ, names.get(name, name) if typ == 'style' else name, value))
lines.append('</resources>')
open(os.path.join(res, 'values/public.xml'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
