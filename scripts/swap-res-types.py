#!/usr/bin/env python3
"""Swaps two resource type ids of the app package (0x7f) in an aapt resources apk, in place.

Usage: swap-res-types.py <resources.ap_> <type a, hex> <type b, hex>

aapt-package.sh builds with the type bytes of attr and another type exchanged (aapt1 insists that
attr is type 0x01); this puts them back: the type chunks' ids, the two names in the package's type
string pool, and every resource id the table and the compiled XML files hold (references, attribute
keys, style parents and bag keys, XML resource maps and typed attribute values).
"""
import struct
import sys
import zipfile

REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v, a, b):
    if v >> 24 != 0x7f:
        return v
    t = (v >> 16) & 0xff
    if t == a:
        return (v & 0xff00ffff) | (b << 16)
    if t == b:
        return (v & 0xff00ffff) | (a << 16)
    return v


def patch_u32(buf, off, a, b):
    v = struct.unpack_from('<I', buf, off)[0]
    struct.pack_into('<I', buf, off, swap_id(v, a, b))


def patch_value(buf, off, a, b):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in REF_TYPES:
        patch_u32(buf, off + 4, a, b)


def swap_type_names(buf, pool, a, b):
    """Exchanges strings a-1 and b-1 of a string pool when their encoded sizes are equal."""
    count, _, flags, strings_start = struct.unpack_from('<IIII', buf, pool + 8)
    header_size = struct.unpack_from('<H', buf, pool + 2)[0]
    offs = struct.unpack_from('<%dI' % count, buf, pool + header_size)
    utf8 = flags & 0x100

    def span(i):
        s = pool + strings_start + offs[i]
        if utf8:
            n = buf[s + 1] if buf[s] < 0x80 else None
            return s, 2 + n + 1
        n = struct.unpack_from('<H', buf, s)[0]
        return s, 2 + 2 * n + 2

    (sa, la), (sb, lb) = span(a - 1), span(b - 1)
    if la != lb:
        raise SystemExit('type names of unequal length: cannot swap in place')
    buf[sa:sa + la], buf[sb:sb + lb] = bytes(buf[sb:sb + lb]), bytes(buf[sa:sa + la])


def patch_table(buf, a, b):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            patch_package(buf, pos, hsize, csize, a, b)
        pos += csize


def patch_package(buf, start, hsize, csize, a, b):
    type_strings = struct.unpack_from('<I', buf, start + 8 + 4 + 256)[0]
    swap_type_names(buf, start + type_strings, a, b)
    pos = start + hsize
    end = start + csize
    while pos < end:
        ctype, chsize, ccsize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202):
            t = buf[pos + 8]
            buf[pos + 8] = b if t == a else a if t == b else t
        if ctype == 0x0201:
            patch_type(buf, pos, chsize, a, b)
        pos += ccsize


def patch_type(buf, pos, hsize, a, b):
    count, entries_start = struct.unpack_from('<II', buf, pos + 12)
    offsets = struct.unpack_from('<%dI' % count, buf, pos + hsize)
    for o in offsets:
        if o == 0xffffffff:
            continue
        e = pos + entries_start + o
        size, flags = struct.unpack_from('<HH', buf, e)
        if flags & 0x0001:  # complex: parent, count, then (name, value) maps
            patch_u32(buf, e + 8, a, b)
            n = struct.unpack_from('<I', buf, e + 12)[0]
            m = e + size
            for _ in range(n):
                patch_u32(buf, m, a, b)
                patch_value(buf, m + 4, a, b)
                m += 12
        else:
            patch_value(buf, e + size, a, b)


def patch_xml(buf, a, b):
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for off in range(pos + hsize, pos + csize, 4):
                patch_u32(buf, off, a, b)
        elif ctype == 0x0102:  # start element
            ext = pos + hsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                patch_value(buf, ext + attr_start + i * attr_size + 12, a, b)
        pos += csize


def main():
    path, a, b = sys.argv[1], int(sys.argv[2], 16), int(sys.argv[3], 16)
    with zipfile.ZipFile(path) as z:
        items = [(i, z.read(i.filename)) for i in z.infolist()]
    with zipfile.ZipFile(path + '.tmp', 'w') as z:
        for info, data in items:
            if info.filename == 'resources.arsc' or (info.filename.endswith('.xml') and data[:2] == b'\x03\x00'):
                buf = bytearray(data)
                (patch_table if info.filename == 'resources.arsc' else patch_xml)(buf, a, b)
                data = bytes(buf)
            z.writestr(info, data)
    import os
    os.replace(path + '.tmp', path)


if __name__ == '__main__':
    main()
