#!/usr/bin/env python3
"""Writes the API stand-in's placeholder cover images: one solid-colour PNG per sample game,
into data/images/ (standard library only: zlib + struct). Run again only to change them."""
import os
import struct
import zlib

COLOURS = {  # file name -> RGB
    "jumper": (231, 30, 36),
    "2048": (237, 194, 46),
    "space-craft": (0, 152, 207),
    "hextris": (142, 68, 173),
    "king-hit": (39, 174, 96),
    "tower-stack": (230, 126, 34),
}
WIDTH, HEIGHT = 320, 180


def png(rgb, width=WIDTH, height=HEIGHT):
    def chunk(kind, data):
        return (struct.pack(">I", len(data)) + kind + data
                + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF))
    row = b"\x00" + bytes(rgb) * width  # filter type 0, then RGB pixels
    header = struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0)  # 8-bit RGB
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header)
            + chunk(b"IDAT", zlib.compress(row * height, 9)) + chunk(b"IEND", b""))


if __name__ == "__main__":
    out = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data", "images")
    os.makedirs(out, exist_ok=True)
    for name, rgb in COLOURS.items():
        with open(os.path.join(out, name + ".png"), "wb") as f:
            f.write(png(rgb))
        print(os.path.join(out, name + ".png"))
