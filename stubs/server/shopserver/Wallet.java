// Stand-in for the shop's server (and storage host and map web service), which can't be had here:
// pay types, wallet packages, top-ups (completed only by a test's own call) and wallet records.
package shopserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Auth;
import shopserver.ShopServer.Req;

/**
 * Registers its four routes on a ShopServer over the shared Data. A top-up that repeats a
 * requestId for the same user returns the first one's prepay fields and adds no second record.
 * complete accepts only a PENDING top-up, so completing the same one twice throws instead of
 * crediting twice.
 */
final class Wallet {

    private final Data d;

    Wallet(Data d) {
        this.d = d;
    }

    void routes(ShopServer s) {
        s.route("GET", "/bus/pay/payTypes", Auth.REQUIRED, this::payTypes);
        s.route("GET", "/bus/user/wallet/list", Auth.REQUIRED, this::packages);
        s.route("POST", "/bus/user/wallet/recharge", Auth.REQUIRED, this::recharge);
        s.route("GET", "/bus/user/wallet/pages", Auth.REQUIRED, this::records);
    }

    private Object payTypes(Req r) {
        List<Object> out = new ArrayList<>();
        for (Data.PayType p : d.payTypes) out.add(Data.map("type", p.type, "name", p.name));
        return out;
    }

    private Object packages(Req r) {
        List<Object> out = new ArrayList<>();
        for (Data.WalletPackage p : d.walletPackages) {
            out.add(Data.map("id", p.id, "type", "0", "meetAmount", p.meetAmount, "givingAmount", p.givingAmount));
        }
        return out;
    }

    /** {requestId, walletId, otherAmount, payType}: a PENDING top-up of the package's amount, with prepay fields. */
    private Object recharge(Req r) {
        JsonObject b = r.json();
        String requestId = Data.str(b, "requestId");
        if (Data.isEmpty(requestId)) throw new ApiError(400, "参数错误");
        for (Data.Recharge old : d.recharges) {
            if (old.userId == r.user.id && old.requestId.equals(requestId)) return ShopServer.prepay(old.prepayId, "" + old.id);
        }
        if (!"WECHAT".equals(Data.str(b, "payType"))) throw new ApiError(400, "请选择支付方式");
        String walletId = Data.str(b, "walletId");
        Data.WalletPackage pack = null;
        if (!Data.isEmpty(walletId)) for (Data.WalletPackage p : d.walletPackages) if (p.id == Data.toInt(walletId)) pack = p;
        if (pack == null) throw new ApiError(400, "请选择充值金额");
        Data.Recharge c = new Data.Recharge();
        c.id = d.nextRecharge++;
        c.userId = r.user.id;
        c.walletId = pack.id;
        c.requestId = requestId;
        c.meetAmount = pack.meetAmount;
        c.givingAmount = pack.givingAmount;
        c.status = "PENDING";
        c.prepayId = "wx" + System.currentTimeMillis() + "r" + c.id;
        d.recharges.add(c);
        return ShopServer.prepay(c.prepayId, "" + c.id);
    }

    /** current (1-based, 10 a page); newest first. */
    private Object records(Req r) {
        List<Object> found = new ArrayList<>();
        for (int i = d.walletRows.size() - 1; i >= 0; i--) {
            Data.WalletRow w = d.walletRows.get(i);
            if (w.userId != r.user.id) continue;
            // Signed as WalletRecordAdapter shows it: it puts "+" before increases only.
            BigDecimal change = "DECREASE".equals(w.changeStatus) ? w.balanceChange.negate() : w.balanceChange;
            found.add(Data.map("id", w.id, "changeStatus", w.changeStatus, "dtype", w.dtype, "balanceChange", change,
                    "balanceAfter", w.balanceAfter, "changeTime", w.changeTime));
        }
        return Data.page(found, r.q("current"), 10);
    }

    /** Test hook standing in for WeChat's notification: balance += amount + bonus, two records, the user becomes VIP. */
    void complete(int rechargeId) {
        Data.Recharge c = null;
        for (Data.Recharge x : d.recharges) if (x.id == rechargeId) c = x;
        if (c == null) throw new IllegalArgumentException("no recharge " + rechargeId);
        if (!"PENDING".equals(c.status)) throw new IllegalStateException("recharge " + rechargeId + " is " + c.status);
        Data.User u = d.userById(c.userId);
        c.status = "PAID";
        u.balance = Data.money(u.balance.add(c.meetAmount));
        d.record(u, "INCREASE", "Balance", c.meetAmount);
        if (c.givingAmount.signum() > 0) {
            u.balance = Data.money(u.balance.add(c.givingAmount));
            d.record(u, "INCREASE", "Free_Balance", c.givingAmount);
        }
        u.vip = true;
    }
}
