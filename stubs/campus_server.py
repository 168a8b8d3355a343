#!/usr/bin/env python3
"""Stand-in for the campus server, which cannot be had here: a small working replacement.

It serves the app's API under /api_siakadv1/ (Constants.BASE_URL) and the placeholder images
under /assets/ (Constants.BASE_URL2) on one port, from its own small data held in memory:
it checks passwords, changes them, adds classes to a student's KRS and computes the grades.
Every start begins from the data below.

    python3 stubs/campus_server.py [port]        (default 8080, on localhost)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

ASSETS = os.path.join(os.path.dirname(os.path.abspath(__file__)), "assets")
SMT_AKTIF = "2026/2027 Ganjil"

# username: password, name, level (1 admin, 9 lecturer, 10 student), photo and profile
USERS = {
    "2101010001": dict(password="mhs12345", nama="Ani Lestari", level=10, foto="2101010001.png",
                       tmp_lahir="Mataram", tgl_lahir="2003-04-12", prodi="Teknik Informatika", status="Aktif"),
    "2101010002": dict(password="mhs67890", nama="Budi Santoso", level=10, foto="2101010002.png",
                       tmp_lahir="Praya", tgl_lahir="2002-11-30", prodi="Sistem Informasi", status="Cuti"),
    "0812345601": dict(password="dosen123", nama="Dr. Citra Dewi", level=9, foto="0812345601.png",
                       tmp_lahir="Selong", tgl_lahir="1980-02-05", prodi="Teknik Informatika", status="Aktif"),
    "0812345602": dict(password="dosen456", nama="Ir. Dedi Kurniawan", level=9, foto="0812345602.png",
                       tmp_lahir="Bima", tgl_lahir="1975-07-21", prodi="Sistem Informasi", status="Aktif"),
    "admin": dict(password="admin123", nama="Administrator", level=1, foto="admin.png",
                  tmp_lahir="Mataram", tgl_lahir="1990-01-01", prodi="-", status="Aktif"),
}
MATA_KULIAH = {  # kode_mk: (nama_mk, sks)
    "IF101": ("Algoritma dan Pemrograman", 3), "IF102": ("Basis Data", 3),
    "IF201": ("Pemrograman Mobile", 4), "IF202": ("Jaringan Komputer", 2), "IF203": ("Kecerdasan Buatan", 3),
}
JADWAL = {  # id_jadwal: classes offered in the active semester (kode_mk, lecturer, room and time)
    "J01": ("IF201", "0812345601", "R.201 Senin 08.00"),
    "J02": ("IF202", "0812345602", "Lab 1 Selasa 10.00"),
    "J03": ("IF203", "0812345601", "R.105 Rabu 13.00"),
}
KRS = {"2101010001": ["J01", "J02"], "2101010002": ["J02", "J03"]}
NILAI = {  # student: (semester, kode_mk, numeric score)
    "2101010001": [("20251", "IF101", 85), ("20251", "IF102", 72), ("20252", "IF202", 58), ("20252", "IF203", 81)],
    "2101010002": [("20251", "IF101", 45), ("20251", "IF102", 66), ("20252", "IF201", 77), ("20252", "IF203", 92)],
}
KALDIK = [
    ("Pengisian KRS", "2026-08-17", "Pengisian KRS semester ganjil lewat aplikasi"),
    ("Ujian Tengah Semester", "2026-10-19", "UTS semester ganjil di ruang masing-masing"),
    ("Ujian Akhir Semester", "2027-01-11", "UAS semester ganjil dan batas input nilai"),
]


def grade_row(kode, score):
    """n_h (letter) and n_i (index) follow from the score n_a; nki is sks times n_i."""
    nama, sks = MATA_KULIAH[kode]
    huruf, indeks = next((h, i) for batas, h, i in ((80, "A", 4), (70, "B", 3), (60, "C", 2), (50, "D", 1), (0, "E", 0))
                         if score >= batas)
    return dict(kode_mk=kode, nama_mk=nama, sks_mk=str(sks), n_a=str(score), n_h=huruf, n_i=str(indeks),
                nki=str(sks * indeks))


def kelas(id_jadwal):
    kode, dosen, ruang_jam = JADWAL[id_jadwal]
    nama, sks = MATA_KULIAH[kode]
    return dict(id_jadwal=id_jadwal, kode_mk=kode, nama_mk=nama, nm_mkl=nama, sks_mk=str(sks),
                dosen_p=USERS[dosen]["nama"], ruang_jam=ruang_jam)


def people(level, no_key):
    return [dict(nama=u["nama"], ttl=u["tmp_lahir"] + ", " + u["tgl_lahir"], prodi=u["prodi"], status=u["status"],
                 foto=u["foto"], **{no_key: name}) for name, u in USERS.items() if u["level"] == level]


def login(f):
    user = USERS.get(f.get("username"))
    if user is None:
        return dict(sukses=0, pesan="Username tidak terdaftar")
    if user["password"] != f.get("password"):
        return dict(sukses=0, pesan="Password salah")
    return dict(sukses=1, username=f["username"], nama=user["nama"], level=user["level"], foto=user["foto"])


def ganti_p(f):
    user = USERS.get(f.get("usr"))
    if user is None or str(user["level"]) != f.get("lvl") or user["password"] != f.get("p1"):
        return dict(sukses=False, pesan="Password lama salah")
    if f.get("p2") != f.get("p3"):
        return dict(sukses=False, pesan="Password baru tidak sama")
    user["password"] = f["p2"]
    return dict(sukses=True, pesan="Password berhasil diganti")


def akdm_mhs(f):
    usr, jenis = f.get("usr"), f.get("jenis")
    if jenis == "krs":
        return dict(data=[kelas(j) for j in KRS.get(usr, [])])
    if jenis == "ikrs":
        return dict(data=[kelas(j) for j in JADWAL])
    if jenis == "simpan_krs":
        krs, j = KRS.setdefault(usr, []), f.get("id_jadwal")
        if j not in JADWAL:
            return dict(sukses=False, pesan="Kelas tidak ditemukan")
        if any(JADWAL[k][0] == JADWAL[j][0] for k in krs):
            return dict(sukses=False, pesan="Mata kuliah sudah ada di KRS")
        krs.append(j)
        return dict(sukses=True, pesan="Berhasil ditambahkan ke KRS")
    nilai = NILAI.get(usr, [])
    if jenis == "khs":
        newest = max((smt for smt, _, _ in nilai), default=None)
        nilai = [n for n in nilai if n[0] == newest]
    return dict(data=[grade_row(kode, score) for _, kode, score in nilai])


def umum(f):
    if f.get("jenis") == "kaldik":
        return dict(data=[dict(judul=j, tgl=t, resume=r) for j, t, r in KALDIK])
    return dict(tsmt_aktif=SMT_AKTIF)


def profil(f):
    user = USERS.get(f.get("usr"))
    if user is None:
        return dict(pesan="User tidak ditemukan")
    return dict(nim=f["usr"], **{k: v for k, v in user.items() if k != "password"})


API = {
    "mlogin/": login, "mlogin/ganti_p": ganti_p, "umum": umum, "akdm_mhs": akdm_mhs, "profil_mhs": profil,
    "admin/mhs": lambda f: dict(data=people(10, "nim")),
    "admin/": lambda f: dict(data=people(9, "nidn")) if f.get("jenis") == "dosen" else dict(data=[]),
}


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, kind):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        parts = self.path.split("?")[0].strip("/").split("/")
        if len(parts) == 3 and parts[0] == "assets" and parts[1] in ("images", "fotomhs"):
            path = os.path.join(ASSETS, parts[1], parts[2])
            if os.path.isfile(path):
                with open(path, "rb") as image:
                    return self.send(200, image.read(), "image/png")
        self.send(404, b"not found", "text/plain")

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode()).items()}
        prefix = "/api_siakadv1/"
        handler = API.get(self.path[len(prefix):]) if self.path.startswith(prefix) else None
        if handler is None:
            return self.send(404, b"not found", "text/plain")
        self.send(200, json.dumps(handler(form)).encode(), "application/json")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("campus server stub on http://localhost:%d/" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
