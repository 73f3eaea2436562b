#!/usr/bin/env python3
"""A plain stand-in for the anti-addiction server (not the real one), for trying the SDK on this machine.

Usage: python3 stubs/server.py PORT LIMIT_SECONDS. It listens on 127.0.0.1 and keeps its state in
memory. Every answer is {"code", "msg", "data"}, computed from what it is sent.
"""
import datetime
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

LIMIT = int(sys.argv[2])
CONFIG = {"realNameStatus": 1, "touristLimitHandle": 2, "touristLimitTip": "游客体验已结束，请实名认证后继续游戏",
          "enableGlobalTouristOnline": 1, "enableGlobalUnderageOnline": 1}
MINOR_PAY_LIMIT = 50
users = {}


def user(body):
    """identity: 0 tourist, 1 minor, 2 adult; online: summed seconds played."""
    return users.setdefault((body.get("appId"), body.get("userId")), {"identity": 0, "online": 0, "paid": 0})


def verdict(u):
    if u["identity"] == 2:
        return {"verify": 1, "identityStatus": 2, "tip": "已实名认证"}
    left = LIMIT - u["online"]
    if left > 0:
        return {"verify": 1, "identityStatus": u["identity"], "tip": "剩余游戏时间%d秒" % left}
    return {"verify": 0, "identityStatus": u["identity"], "tip": "今日游戏时间已用完"}


def init_to(u):
    return {"identityStatus": u["identity"], "businessConfig": CONFIG,
            "onlineTimeResult": None if u["identity"] == 2 else verdict(u)}


def birth_date(id_card):
    """Characters 7-14 of an 18-character ID number are the birth date; None for a bad number."""
    if len(id_card) != 18 or not id_card[:17].isdigit() or id_card[17] not in "0123456789Xx":
        return None
    try:
        return datetime.datetime.strptime(id_card[6:14], "%Y%m%d").date()
    except ValueError:
        return None


def take_real_name(u, body):
    """Returns (code, msg) when the real name is refused, else None with the user's identity set."""
    born = birth_date(str(body.get("idCard") or ""))
    if not str(body.get("name") or "").strip() or born is None:
        return 400, "姓名或身份证号无效"
    if u["identity"] == 2:
        return 425, "已实名认证为成年人"
    today = datetime.date.today()
    age = today.year - born.year - ((today.month, today.day) < (born.month, born.day))
    u["identity"] = 2 if age >= 18 else 1
    return None


def answer(path, body):
    u = user(body)
    if path == "init":
        return 200, "ok", init_to(u)
    if path in ("submitRealName", "cpCommitRealName"):
        refused = take_real_name(u, body)
        if refused:
            return refused + (None,)
        return 200, "ok", verdict(u) if path == "submitRealName" else init_to(u)
    if path == "preCharge":
        amount = int(body.get("amount") or 0)
        if u["identity"] == 0:
            return 200, "ok", {"verify": 0, "identityStatus": 0, "tip": "游客不能充值，请实名认证"}
        allowed = u["identity"] == 2 or amount <= MINOR_PAY_LIMIT
        return 200, "ok", {"verify": 1 if allowed else 0, "identityStatus": u["identity"],
                           "tip": "" if allowed else "未成年人单次充值不能超过%d元" % MINOR_PAY_LIMIT}
    if path == "postCharge":
        u["paid"] += int(body.get("amount") or 0)
        return 200, "ok", {}
    if path == "logout":
        return 200, "ok", None
    if path == "onlineTime":
        u["online"] += int(body.get("onlineTime") or 0)
        return 200, "ok", verdict(u)
    return None


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or b"{}")
        result = answer(self.path.strip("/").split("/")[-1], body)
        if result is None:
            self.send_error(404)
            return
        code, msg, data = result
        payload = json.dumps({"code": code, "msg": msg, "data": data}, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)


if __name__ == "__main__":
    print("stand-in anti-addiction server on http://127.0.0.1:%s/, limit %d s" % (sys.argv[1], LIMIT), flush=True)
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
