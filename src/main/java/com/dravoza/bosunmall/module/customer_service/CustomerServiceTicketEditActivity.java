package com.dravoza.bosunmall.module.customer_service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import b.c.a.c.f_2;
import b.c.a.c.o;
import b.c.a.c.w;
import app.mall.main.ui.adapter.ImageItem;
import app.base.AppGlobals;
import app.databinding.AbstractPublishBinding;
import app.mall.core.widget.upload.OnImageActionListener;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.dravoza.bosunmall.module.address.AddressActivity;
import com.dravoza.bosunmall.service.bean.c2s.CustomerServiceTicket;
import com.dravoza.bosunmall.service.bean.entity.CustomerServiceTicketDetail;
import com.dravoza.bosunmall.service.bean.entity.GoodsOfServiceTicket;
import com.dravoza.bosunmall.service.bean.s2c.GetDefaultCustomerServiceTicketResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.network.BaseResponse;
import com.previewlibrary.enitity.DefaultThumbViewInfo;
import com.wanshiruyi.zhshop.R;

import d.a.u.b_2;
import net.melsatia.NetResponseObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomerServiceTicketEditActivity extends BaseActivity {
    public CustomerServiceTicket ticketRequest;
    public CustomerServiceTicketDetail ticketDetail;
    public AbstractPublishBinding binding;
    public boolean isEdit;
    public String[] imageBase64s;
    public final int imageRequestCode = 999;
    public final int addressRequestCode=998;

    @Override
    public void initView(Bundle bundle) {
        binding = (AbstractPublishBinding) bindContentView(R.layout.activity_order_service);
        binding.eighthText.setOnClickListener(this::submitTicket);
        binding.firstLayout.setOnClickListener(this::openAddressPicker);

        this.ticketRequest = new CustomerServiceTicket();
        imageBase64s = new String[]{"", "", ""};

        isEdit = getIntent().getBooleanExtra("is_edit", false);
        if (isEdit) {
            ticketDetail = (CustomerServiceTicketDetail) getIntent().getSerializableExtra("ticket");
            ticketRequest.setOrderSn(ticketDetail.getOrderSn());
            ticketRequest.setGoodsSkuId(ticketDetail.getGoodsOfServiceTicket().get(0).getGoodsSkuId());
            bindTicketDetail(ticketDetail);
        } else {
            String orderSn = getIntent().getStringExtra("order_sn");
            String goodsSkuId = getIntent().getStringExtra("goods_sku_id");
            ticketRequest.setOrderSn(orderSn);
            ticketRequest.setGoodsSkuId(goodsSkuId);
            AppGlobals.getInstance().getNetCenter().getDefaultCustomerServiceTicket(orderSn,goodsSkuId)
                    .J(d.a.a0.a_2.b())
                    .A(d.a.t.b.a_2.a())
                    .f(new NetResponseObserver<GetDefaultCustomerServiceTicketResponse>() {
                        @Override
                        public void onSuccess(GetDefaultCustomerServiceTicketResponse res) {
                            ticketDetail=res.getData();
                            bindTicketDetail(ticketDetail);
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            showToast(strMsg);
                        }
                    });
        }

        binding.amountView.setOnAmountChangeListener((minReached, maxReached, count) -> {
            updateTotalPrice(minReached, maxReached, count);
        });

        binding.tabLayout.d(new TabLayout.d_2() {
            @Override
            public void onTabSelected(TabLayout.g_2 tab) {
                updateServiceTypeViews(tab.g());
            }

            @Override
            public void onTabUnselected(TabLayout.g_2 tab) {
            }

            @Override
            public void onTabReselected(TabLayout.g_2 tab) {
                updateServiceTypeViews(tab.g());
            }
        });

        binding.imageUploadView.setOnImageActionListener(new OnImageActionListener<ImageItem<Object>>() {
            @Override
            public void onImageClick(int pos, ImageItem<Object> image, List<ImageItem<Object>> selectedImages) {
                Rect rect = new Rect();
                Object data = image.getData();
                if (data instanceof Uri) {
                    b.n.a_2.a(CustomerServiceTicketEditActivity.this)
                            .c(DefaultThumbViewInfo.D(w.e((Uri) image.getData()).getAbsolutePath(), rect))
                            .b(0).d(true).e(true).f(b.n.a_2.a_3.Number).g();
                } else if (data instanceof String) {
                    b.n.a_2.a(CustomerServiceTicketEditActivity.this)
                            .c(DefaultThumbViewInfo.D((String) image.getData(), rect))
                            .b(0).d(true).e(true).f(b.n.a_2.a_3.Number).g();
                }
            }

            @Override
            public void onAddImage(int maxSelectedCount, List<ImageItem<Object>> selectedImages) {
                b.s.a.m.f_2 request = b.s.a.b_2.e(CustomerServiceTicketEditActivity.this).a()
                        .a("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .b((context, permissions, executor) -> new AlertDialog.Builder(context).setCancelable(false)
                                .setTitle("权限请求")
                                .setMessage("为了保证应用的正常使用, 请授予必要的权限。")
                                .setPositiveButton("确认", (dialog, which) -> executor.S())
                                .setNegativeButton("取消", (dialog, which) -> executor.cancel()).show())
                        .c(permissions -> selectImages(maxSelectedCount, permissions));
                request.d(permissions -> onPermissionDenied(permissions)).start();
            }

            @Override
            public void onDeleteImage(int pos, List<ImageItem<Object>> selectedImages) {
                imageBase64s[pos] = "";
            }

            private void selectImages(int maxCount, List<String> grantedPermissions) {
                String authority = b.c.a.c.d_2.a() + ".fileprovider";
                b.v.a.a_2.c(CustomerServiceTicketEditActivity.this)
                        .a(b.v.a.b_2.f())
                        .c(true)
                        .a(false)
                        .b(new b.v.a.n.a.a_2(true, authority))
                        .f(maxCount)
                        .g(false)
                        .e(new b.v.a.l.a_2() {
                            @Override
                            public void a(Context context, int resize, int resize1, ImageView imageView, Uri uri) {
                                b.d.a.b_2.u(context).m().C0(uri).R(resize, resize1).Y(b.d.a.f_2.HIGH).z0(imageView);
                            }

                            @Override
                            public void b(Context context, int resize, int resize1, ImageView mImageView, Uri uri) {
                                b.d.a.b_2.u(context).r(uri).R(resize, resize1).Y(b.d.a.f_2.HIGH).i().z0(mImageView);
                            }

                            @Override
                            public void c(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
                                b.d.a.b_2.u(context).k().C0(uri).X(placeholder).R(resize, resize).c().z0(imageView);
                            }

                            @Override
                            public void d(Context context, int max, Drawable placeholder, ImageView imageView, Uri uri) {
                                b.d.a.b_2.u(context).k().C0(uri).X(placeholder).R(max, max).c().z0(imageView);
                            }
                        }).d(imageRequestCode);
            }
        });
    }

    public final void onPermissionDenied(List<String> list) {
    }

    private void updateTotalPrice(boolean minReached, boolean maxReached, int count) {
        if (ticketDetail != null) {
            double price = Double.parseDouble(ticketDetail.getGoodsOfServiceTicket().get(0).getUnitPrice());
            double totalPrice = price * count;
            binding.firstTitleText.setText(String.format(Locale.CHINESE, "¥%.2f", totalPrice));
        }
    }

    public final void bindTicketDetail(CustomerServiceTicketDetail detail) {
        GoodsOfServiceTicket goods = detail.getGoodsOfServiceTicket().get(0);
        b.d.a.b_2.w(this).t(goods.getGoodsThumb()).z0(binding.thirdIcon);
        binding.thirdText.setText(goods.getGoodsName());
        binding.amountView.setAmountRange(1, goods.getNumber(), goods.getNumber());

        Integer afterType = detail.getAfterType();
        binding.tabLayout.L(binding.tabLayout.z(afterType == null ? 0 : afterType - 1));
        updateServiceTypeViews((afterType == null ? 0 : afterType - 1));
        binding.fifthText.setText(detail.getConsignee());
        binding.fourthText.setText(detail.getMobile());
        binding.firstText.setText(detail.getAddress());
        double totalPrice = Double.parseDouble(ticketDetail.getGoodsOfServiceTicket().get(0).getUnitPrice())
                * binding.amountView.getAmount();
        binding.firstTitleText.setText(String.format(Locale.CHINESE, "¥%.2f", totalPrice));
        binding.contentEditText.setText(detail.getReason());
    }

    public final void submitTicket(View view) {
        ticketRequest.setAfterNumber(binding.amountView.getAmount());
        ticketRequest.setAfterType(binding.tabLayout.y() + 1);
        ticketRequest.setReason(binding.contentEditText.getText().toString());
        List<ImageItem<Object>> selectedList = binding.imageUploadView.getImages();
        for (int i = 0; i < selectedList.size(); i++) {
            ImageItem<Object> image = selectedList.get(i);
            if (image != null) {
                imageBase64s[i] = file2Base64(w.e((Uri) image.getData()));
            }
        }

        StringBuilder builder=new StringBuilder();
        for (int i = 0; i < imageBase64s.length; i++) {
            if(!imageBase64s[i].isEmpty()){
                if(builder.length()>0)
                    builder.append(",");
                builder.append(imageBase64s[i]);
            }
        }
        ticketRequest.setImgData(builder.toString());
        CustomerServiceTicketEditActivity activity = this;
        if (isEdit) {
            AppGlobals.getInstance().getNetCenter().putCustomerServiceTicket2(String.valueOf(ticketDetail.getAfterSalesId()),
                    ticketRequest.getOrderSn(),
                            String.valueOf(ticketRequest.getAfterType()),
                            ticketRequest.getUserAddressId(),
                            ticketRequest.getReason(),
                            ticketRequest.getImgData(),
                            ticketRequest.getGoodsSkuId(),
                    String.valueOf(ticketRequest.getAfterNumber())).l(this.bindUntilEvent(b.q.a.e.a_2.DESTROY))
                    .J(d.a.a0.a_2.b())
                    .A(d.a.t.b.a_2.a())
                    .o((d) -> this.showLoadingForEdit(d)).m(() -> activity.hideLoading())
                    .f(new NetResponseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse res) {
                            showToast("售后申请提交成功");
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            showToast(strMsg);
                        }
                    });
        } else {
            AppGlobals.getInstance().getNetCenter().putCustomerServiceTicket2(ticketRequest.getOrderSn(),
                            String.valueOf(ticketRequest.getAfterType()),
                            ticketRequest.getUserAddressId(),
                            ticketRequest.getReason(),
                            ticketRequest.getImgData(),
                            ticketRequest.getGoodsSkuId(),
                            String.valueOf(ticketRequest.getAfterNumber())).l(this.bindUntilEvent(b.q.a.e.a_2.DESTROY))
                    .J(d.a.a0.a_2.b())
                    .A(d.a.t.b.a_2.a())
                    .o((d) -> this.showLoadingForCreate(d)).m(() -> activity.hideLoading())
                    .f(new NetResponseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse res) {
                            showToast("售后申请提交成功");
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(int errorNo, String strMsg) {
                            showToast(strMsg);
                        }
                    });
        }
    }

    private void showLoadingForEdit(b_2 d) throws Exception {
        this.showLoading();
    }

    private void showLoadingForCreate(b_2 d) throws Exception {
        this.showLoading();
    }

    public final void updateServiceTypeViews(int pos) {
        // 售后类型为 2 时隐藏金额，显示地址选择
        if ((pos + 1) == 2) {
            binding.secondTitleText.setVisibility(View.GONE);
            binding.firstTitleText.setVisibility(View.GONE);
            binding.firstLayout.setVisibility(View.VISIBLE);
        } else {
            binding.secondTitleText.setVisibility(View.VISIBLE);
            binding.firstTitleText.setVisibility(View.VISIBLE);
            binding.firstLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return ;
        }

        if (requestCode == imageRequestCode) {
            List<ImageItem<Object>> images = new ArrayList<>();
            List<Uri> result = b.v.a.a_2.f(data);
            for (int i = 0; i < result.size(); i++) {
                File image = w.e(result.get(i));
                System.out.println("压缩前图片大小->" + image.length() / 1024 + "k"); // get image size

                h.a.a.b_2 compressor = h.a.a.b_2.a.a(CustomerServiceTicketEditActivity.this, image);
                compressor.d(60)
                        .e(o.b())
                        .c(new h.a.a.d.a_2() {
                            @Override
                            public void a(Throwable throwable) {
                                ToastUtils.r("Error [Compressor,File] : " + throwable.getMessage());
                            }

                            @Override
                            public void b() {
                            }

                            @Override
                            public void d(File file) {
                                System.out.println("压缩后图片大小->" + file.length() / 1024 + "k : " + file.toString()); // get compressed image size
                                images.clear();
                                images.add(new ImageItem<>(w.b(file)));
                                binding.imageUploadView.addImages(images);
                            }
                        });
                compressor.f(h.a.a.f.b_2.a.a())
                        .C()
                        .p(d.a.a0.a_2.b())
                        .h(d.a.t.b.a_2.a())
                        .b(new k.b.b_2<File>() {
                            @Override
                            public void f(k.b.c_2 t) {

                            }

                            @Override
                            public void g(File file) {

                            }

                            @Override
                            public void a(Throwable t) {

                            }

                            @Override
                            public void b() {

                            }
                        });
            }

            if (result.size() == 1) {
                Uri uri = result.get(0);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent);
            }
        }else if(requestCode==addressRequestCode){
            int id=data.getIntExtra("address_id",-1);
            if(id!=-1) {
                ticketRequest.setUserAddressId(String.valueOf(id));
                binding.fifthText.setText(data.getStringExtra("consignee"));
                binding.fourthText.setText(data.getStringExtra("mobile"));
                binding.firstText.setText(data.getStringExtra("address"));
            }
        }
    }

    public static String file2Base64(File file) {
        if (file == null)
            return null;
        FileInputStream in = null;
        String data = null;
        // 读取图片字节数组
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            data = f_2.a(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 以文件扩展名作为图片类型，拼接成 data URI
        String path=file.getAbsolutePath();
        return "data:image/"+file.getAbsolutePath().substring(path.lastIndexOf(".") + 1)+";base64,"+data;
    }

    public final void openAddressPicker(View view) {
        Intent i=new Intent(this,AddressActivity.class);
        i.putExtra("from_where","ticket");
        startActivityForResult(i,addressRequestCode);
    }
}
