#!/usr/bin/env python3
"""Stand-in for the app's API server (the backend behind the app's Retrofit base URL
http://<host>/services/). Not the real server: a small local program, standard library only,
that answers from the files of a data folder.

  GET <any base>/public/api/config_game  -> {"result": <data/config_game.json>}
  GET <any base>/public/api/getgamelist  -> {"result": <data/getgamelist.json>}
  GET /<path of a file under data/>      -> that file (images, game pages)
  anything else                          -> {"error": {"code": <int>, "message": "<text>"}}

In served JSON and text files, {host} becomes this server's own http://host:port (the Host
header the client sent, else the bound address), so data can point back at this server.

Usage: python3 server.py --port 8090 --data stubs/api-server/data
"""
import argparse
import json
import mimetypes
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlsplit

API_FILES = {
    "/public/api/config_game": "config_game.json",
    "/public/api/getgamelist": "getgamelist.json",
}
TEXT_TYPES = ("text/", "application/json", "application/javascript", "image/svg+xml")


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status
        self.message = message


class Handler(BaseHTTPRequestHandler):
    server_version = "TacoApiStandIn/1"
    data_dir = "."

    def do_GET(self):
        path = unquote(urlsplit(self.path).path)
        try:
            for suffix, name in API_FILES.items():
                if path.endswith(suffix):
                    self.send_json(200, {"result": self.read_api_file(name)})
                    return
            self.send_static(path)
        except ApiError as e:
            # The app reads an API error from the body of a successful answer, as the real server
            # sends it; other paths answer with the HTTP status itself.
            status = 200 if "/public/api/" in path else e.status
            self.send_json(status, {"error": {"code": e.status, "message": e.message}})

    def do_POST(self):
        self.send_json(405, {"error": {"code": 405, "message": "Only GET is served: %s %s"
                                       % (self.command, self.path)}})

    do_PUT = do_DELETE = do_PATCH = do_POST

    def own_host(self):
        host = self.headers.get("Host")
        if not host:
            address, port = self.server.server_address[:2]
            host = "%s:%d" % (address, port)
        return "http://" + host

    def read_api_file(self, name):
        file = os.path.join(self.data_dir, name)
        try:
            with open(file, encoding="utf-8") as f:
                text = f.read().replace("{host}", self.own_host())
            return json.loads(text)
        except FileNotFoundError:
            raise ApiError(500, "Data file missing: %s" % name)
        except (OSError, UnicodeDecodeError, ValueError) as e:
            raise ApiError(500, "Data file unreadable: %s (%s)" % (name, e))

    def send_static(self, path):
        root = os.path.realpath(self.data_dir)
        file = os.path.realpath(os.path.join(root, path.lstrip("/")))
        if not file.startswith(root + os.sep) or not os.path.isfile(file):
            raise ApiError(404, "Not found: %s" % path)
        try:
            with open(file, "rb") as f:
                body = f.read()
        except OSError as e:
            raise ApiError(500, "File unreadable: %s (%s)" % (path, e))
        kind = mimetypes.guess_type(file)[0] or "application/octet-stream"
        if kind.startswith(TEXT_TYPES):
            body = body.replace(b"{host}", self.own_host().encode("utf-8"))
            kind += "; charset=utf-8"
        self.send_body(200, kind, body)

    def send_json(self, status, obj):
        body = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_body(status, "application/json; charset=utf-8", body)

    def send_body(self, status, kind, body):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def do_HEAD(self):
        self.do_GET()

    def log_message(self, format, *args):
        sys.stdout.write("%s %s\n" % (self.address_string(), format % args))
        sys.stdout.flush()


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description="Local stand-in for the app's API server.")
    parser.add_argument("--port", type=int, default=8090, help="port to listen on (default 8090)")
    parser.add_argument("--bind", default="127.0.0.1", help="address to bind (default 127.0.0.1)")
    parser.add_argument("--data", default=os.path.join(here, "data"),
                        help="data folder (default: data/ next to this script)")
    args = parser.parse_args()
    if not os.path.isdir(args.data):
        parser.error("data folder not found: %s" % args.data)
    Handler.data_dir = args.data
    server = ThreadingHTTPServer((args.bind, args.port), Handler)
    print("API stand-in serving %s on http://%s:%d/" % (os.path.abspath(args.data), args.bind,
                                                        server.server_address[1]), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
