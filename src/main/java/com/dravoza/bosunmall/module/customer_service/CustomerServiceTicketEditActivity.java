/*
 * Builds and submits an after-sales request for one order item. In edit mode it reuses a ticket
 * passed in the intent; otherwise it starts from an order number and SKU and fetches the server's
 * default ticket. The detail fills the form once through bindTicketDetail. After that, the amount
 * stepper, the type tabs and the address picker update the views and the shared ticketRequest.
 * Picked images are compressed and added to the upload view. On submit, each image is read back,
 * Base64-encoded into a data URI, joined with commas and sent with the other fields through the
 * edit or create call, and a success returns RESULT_OK and closes the screen.
 */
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

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.AppUtils;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.previewlibrary.GPreviewBuilder;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.shouheng.compress.Compress;
import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.strategy.Strategies;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import net.melsatia.NetResponseObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomerServiceTicketEditActivity extends BaseActivity {
    /**
     * Request filled in stages: order number and SKU in initView, address id from the picker
     * result, and count, type, reason and images in submitTicket.
     */
    public CustomerServiceTicket ticketRequest;
    /**
     * Server copy of the ticket. On the create path it stays null until the default-ticket request
     * succeeds, which is why updateTotalPrice checks it.
     */
    public CustomerServiceTicketDetail ticketDetail;
    public AbstractPublishBinding binding;
    public boolean isEdit;
    /**
     * One slot per upload position, where an empty string marks an empty slot; onDeleteImage
     * clears a slot by index and submitTicket rebuilds the whole array.
     */
    public String[] imageBase64s;
    /**
     * Request codes that let onActivityResult tell the image picker result from the address picker
     * result.
     */
    public final int imageRequestCode = 999;
    public final int addressRequestCode=998;

    @Override
    public void initView(Bundle bundle) {
        binding = bindContentView(R.layout.activity_order_service);
        binding.eighthText.setOnClickListener(this::submitTicket);
        binding.firstLayout.setOnClickListener(this::openAddressPicker);

        this.ticketRequest = new CustomerServiceTicket();
        imageBase64s = new String[]{"", "", ""};

        // The "is_edit" extra chooses where the initial data comes from: a serialized detail
        // already in the intent, or a network fetch by order number and SKU.
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        if (isEdit) {
            ticketDetail = (CustomerServiceTicketDetail) getIntent().getSerializableExtra("ticket");
            ticketRequest.setOrderSn(ticketDetail.getOrderSn());
            // Only the first goods entry is read, here and in bindTicketDetail and the price
            // calculation, so the ticket is handled as covering a single SKU.
            ticketRequest.setGoodsSkuId(ticketDetail.getGoodsOfServiceTicket().get(0).getGoodsSkuId());
            bindTicketDetail(ticketDetail);
        } else {
            String orderSn = getIntent().getStringExtra("order_sn");
            String goodsSkuId = getIntent().getStringExtra("goods_sku_id");
            ticketRequest.setOrderSn(orderSn);
            ticketRequest.setGoodsSkuId(goodsSkuId);
            // The response is observed on the main thread and dropped once the activity is
            // destroyed, so onSuccess can touch views directly.
            AppGlobals.getInstance().getNetCenter().getDefaultCustomerServiceTicket(orderSn,goodsSkuId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetResponseObserver<GetDefaultCustomerServiceTicketResponse>() {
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

        // The stepper count times the unit price gives the displayed total; for example, unit
        // price "12.50" with count 3 shows ¥37.50.
        binding.amountView.setOnAmountChangeListener((isIncrease, fromButton, count) -> {
            updateTotalPrice(isIncrease, fromButton, count);
        });

        // Tab positions are zero-based while after-sales types start at 1, and submitTicket sends
        // position + 1. Reselecting a tab refreshes the views the same way as selecting it.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateServiceTypeViews(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateServiceTypeViews(tab.getPosition());
            }
        });

        binding.imageUploadView.setOnImageActionListener(new OnImageActionListener<ImageItem<Object>>() {
            @Override
            public void onImageClick(int pos, ImageItem<Object> image, List<ImageItem<Object>> selectedImages) {
                // An empty Rect is passed as the thumbnail bounds for the preview.
                Rect rect = new Rect();
                Object data = image.getData();
                // Images picked in this session are Uris and are turned into file paths; strings
                // are used as URLs as they are. Any other data type opens no preview.
                if (data instanceof Uri) {
                    GPreviewBuilder.from(CustomerServiceTicketEditActivity.this)
                            .setData(DefaultThumbViewInfo.fromUrl(UriUtils.uri2File((Uri) image.getData()).getAbsolutePath(), rect))
                            .setCurrentIndex(0).setDrag(true).setSingleFling(true).setType(GPreviewBuilder.IndicatorType.Number).start();
                } else if (data instanceof String) {
                    GPreviewBuilder.from(CustomerServiceTicketEditActivity.this)
                            .setData(DefaultThumbViewInfo.fromUrl((String) image.getData(), rect))
                            .setCurrentIndex(0).setDrag(true).setSingleFling(true).setType(GPreviewBuilder.IndicatorType.Number).start();
                }
            }

            @Override
            public void onAddImage(int maxSelectedCount, List<ImageItem<Object>> selectedImages) {
                // Storage permissions are requested at runtime. When a rationale is shown, the
                // dialog's confirm button continues the request and its cancel button aborts it. A
                // grant opens the picker with the slot count the upload view reports.
                PermissionRequest request = AndPermission.with(CustomerServiceTicketEditActivity.this).runtime()
                        .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                        .rationale((context, permissions, executor) -> new AlertDialog.Builder(context).setCancelable(false)
                                .setTitle("权限请求")
                                .setMessage("为了保证应用的正常使用, 请授予必要的权限。")
                                .setPositiveButton("确认", (dialog, which) -> executor.execute())
                                .setNegativeButton("取消", (dialog, which) -> executor.cancel()).show())
                        .onGranted(permissions -> selectImages(maxSelectedCount, permissions));
                // Denial goes to onPermissionDenied, which does nothing, so the upload view stays
                // as it was.
                request.onDenied(permissions -> onPermissionDenied(permissions)).start();
            }

            @Override
            public void onDeleteImage(int pos, List<ImageItem<Object>> selectedImages) {
                // Clears the Base64 slot for the deleted position, keeping slot indexes aligned
                // with upload positions.
                imageBase64s[pos] = "";
            }

            private void selectImages(int maxCount, List<String> grantedPermissions) {
                // Matisse's capture strategy needs a FileProvider authority, derived here from the
                // package name.
                String authority = AppUtils.getAppPackageName() + ".fileprovider";
                // The picker allows only images, with at most maxCount of them, and its result
                // returns to onActivityResult under imageRequestCode.
                Matisse.from(CustomerServiceTicketEditActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, authority))
                        .maxSelectable(maxCount)
                        .originalEnable(false)
                        .imageEngine(new ImageEngine() {
                            // Glide loaders that Matisse uses for its grid and preview; thumbnails
                            // are center-cropped to the requested square size.
                            @Override
                            public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
                                Glide.with(context).asGif().load(uri).override(resizeX, resizeY).priority(Priority.HIGH).into(imageView);
                            }

                            @Override
                            public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
                                Glide.with(context).load(uri).override(resizeX, resizeY).priority(Priority.HIGH).fitCenter().into(imageView);
                            }

                            @Override
                            public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
                                Glide.with(context).asBitmap().load(uri).placeholder(placeholder).override(resize, resize).centerCrop().into(imageView);
                            }

                            @Override
                            public void loadGifThumbnail(Context context, int max, Drawable placeholder, ImageView imageView, Uri uri) {
                                Glide.with(context).asBitmap().load(uri).placeholder(placeholder).override(max, max).centerCrop().into(imageView);
                            }
                        }).forResult(imageRequestCode);
            }
        });
    }

    /**
     * Empty handler, so denied permissions have no effect beyond the picker not opening.
     */
    public final void onPermissionDenied(List<String> list) {
    }

    /**
     * Only count is used; the direction and source flags are ignored. Locale.CHINESE keeps '.' as
     * the decimal mark, so unit price "9.90" and count 2 give "¥19.80".
     */
    private void updateTotalPrice(boolean isIncrease, boolean fromButton, int count) {
        if (ticketDetail != null) {
            double price = Double.parseDouble(ticketDetail.getGoodsOfServiceTicket().get(0).getUnitPrice());
            double totalPrice = price * count;
            binding.firstTitleText.setText(String.format(Locale.CHINESE, "¥%.2f", totalPrice));
        }
    }

    /**
     * Fills the form from the first goods entry and the ticket fields. The stepper is bounded by 1
     * and the purchased number, which is also passed as its third argument.
     */
    public final void bindTicketDetail(CustomerServiceTicketDetail detail) {
        GoodsOfServiceTicket goods = detail.getGoodsOfServiceTicket().get(0);
        Glide.with(this).load(goods.getGoodsThumb()).into(binding.thirdIcon);
        binding.thirdText.setText(goods.getGoodsName());
        binding.amountView.setAmountRange(1, goods.getNumber(), goods.getNumber());

        // The server's type is 1-based, and a null type maps to the first tab; for example, type 2
        // selects tab 1, which hides the price and shows the address row. updateServiceTypeViews
        // is called directly so the views match the chosen tab either way.
        Integer afterType = detail.getAfterType();
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(afterType == null ? 0 : afterType - 1));
        updateServiceTypeViews((afterType == null ? 0 : afterType - 1));
        binding.fifthText.setText(detail.getConsignee());
        binding.fourthText.setText(detail.getMobile());
        binding.firstText.setText(detail.getAddress());
        // The price is read from the ticketDetail field rather than the parameter; both callers
        // pass that same field. The total uses the stepper amount set just above.
        double totalPrice = Double.parseDouble(ticketDetail.getGoodsOfServiceTicket().get(0).getUnitPrice())
                * binding.amountView.getAmount();
        binding.firstTitleText.setText(String.format(Locale.CHINESE, "¥%.2f", totalPrice));
        binding.contentEditText.setText(detail.getReason());
    }

    /**
     * Copies the form state into ticketRequest only at submit time; the type is the zero-based tab
     * position plus 1.
     */
    public final void submitTicket(View view) {
        ticketRequest.setAfterNumber(binding.amountView.getAmount());
        ticketRequest.setAfterType(binding.tabLayout.getSelectedTabPosition() + 1);
        ticketRequest.setReason(binding.contentEditText.getText().toString());
        List<ImageItem<Object>> selectedList = binding.imageUploadView.getImages();
        // The array is reset so that earlier submits or deletions leave nothing behind. Slot i
        // takes the data URI of upload position i.
        imageBase64s = new String[]{"", "", ""};
        for (int i = 0; i < selectedList.size(); i++) {
            ImageItem<Object> image = selectedList.get(i);
            if (image != null) {
                imageBase64s[i] = file2Base64(UriUtils.uri2File((Uri) image.getData()));
            }
        }

        // Non-empty slots are joined with commas and no leading comma; for example, slots ["a",
        // "", "b"] give "a,b".
        StringBuilder builder=new StringBuilder();
        for (int i = 0; i < imageBase64s.length; i++) {
            if(!imageBase64s[i].isEmpty()){
                if(builder.length()>0)
                    builder.append(",");
                builder.append(imageBase64s[i]);
            }
        }
        ticketRequest.setImgData(builder.toString());
        // Both calls send the type and count as strings, and the edit call also passes the
        // after-sales id first. A loading indicator is shown on subscribe and hidden in doFinally.
        // A success toasts, sets RESULT_OK and finishes; a failure toasts the server message and
        // keeps the screen open.
        if (isEdit) {
            AppGlobals.getInstance().getNetCenter().putCustomerServiceTicket(String.valueOf(ticketDetail.getAfterSalesId()),
                    ticketRequest.getOrderSn(),
                            String.valueOf(ticketRequest.getAfterType()),
                            ticketRequest.getUserAddressId(),
                            ticketRequest.getReason(),
                            ticketRequest.getImgData(),
                            ticketRequest.getGoodsSkuId(),
                    String.valueOf(ticketRequest.getAfterNumber())).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((d) -> this.showLoadingForEdit(d)).doFinally(() -> hideLoading())
                    .subscribe(new NetResponseObserver<BaseResponse>() {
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
            AppGlobals.getInstance().getNetCenter().putCustomerServiceTicket(ticketRequest.getOrderSn(),
                            String.valueOf(ticketRequest.getAfterType()),
                            ticketRequest.getUserAddressId(),
                            ticketRequest.getReason(),
                            ticketRequest.getImgData(),
                            ticketRequest.getGoodsSkuId(),
                            String.valueOf(ticketRequest.getAfterNumber())).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe((d) -> this.showLoadingForCreate(d)).doFinally(() -> hideLoading())
                    .subscribe(new NetResponseObserver<BaseResponse>() {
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

    /**
     * Both wrappers only show the loading indicator; the Disposable argument is unused.
     */
    private void showLoadingForEdit(Disposable d) throws Exception {
        this.showLoading();
    }

    private void showLoadingForCreate(Disposable d) throws Exception {
        this.showLoading();
    }

    /**
     * pos is the zero-based tab, so position 1 is the address case. Every other position,
     * including any unexpected one, takes the price branch.
     */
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

        // Cancelled pickers return here, so no state changes.
        if (resultCode != RESULT_OK) {
            return ;
        }

        if (requestCode == imageRequestCode) {
            // Each compression success clears this list and adds one image, so every addImages
            // call passes exactly one image.
            List<ImageItem<Object>> images = new ArrayList<>();
            List<Uri> result = Matisse.obtainResult(data);
            for (int i = 0; i < result.size(); i++) {
                // Sizes are logged in whole kilobytes using integer division.
                File image = UriUtils.uri2File(result.get(i));
                System.out.println("压缩前图片大小->" + image.length() / 1024 + "k"); // get image size

                // Compresses at quality 60 into the external pictures directory. The listener adds
                // the compressed file's Uri to the upload view on success and shows a toast on
                // error.
                Compress compressor = Compress.Companion.with(CustomerServiceTicketEditActivity.this, image);
                compressor.setQuality(60)
                        .setTargetDir(PathUtils.getExternalPicturesPath())
                        .setCompressListener(new CompressListener() {
                            @Override
                            public void onError(Throwable throwable) {
                                ToastUtils.showShort("Error [Compressor,File] : " + throwable.getMessage());
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                System.out.println("压缩后图片大小->" + file.length() / 1024 + "k : " + file.toString()); // get compressed image size
                                images.clear();
                                images.add(new ImageItem<>(UriUtils.file2Uri(file)));
                                binding.imageUploadView.addImages(images);
                            }
                        });
                // The Flowable runs on an io thread with a subscriber that ignores every signal,
                // so the upload view is updated only through the listener set above.
                compressor.strategy(Strategies.INSTANCE.compressor())
                        .asFlowable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<File>() {
                            @Override
                            public void onSubscribe(Subscription t) {

                            }

                            @Override
                            public void onNext(File file) {

                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            // Only when exactly one image was picked is a media-scan broadcast sent for its Uri.
            if (result.size() == 1) {
                Uri uri = result.get(0);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent);
            }
        }else if(requestCode==addressRequestCode){
            // -1 marks a missing address id. Only a real id updates the request and the consignee,
            // mobile and address fields.
            int id=data.getIntExtra("address_id",-1);
            if(id!=-1) {
                ticketRequest.setUserAddressId(String.valueOf(id));
                binding.fifthText.setText(data.getStringExtra("consignee"));
                binding.fourthText.setText(data.getStringExtra("mobile"));
                binding.firstText.setText(data.getStringExtra("address"));
            }
        }
    }

    /**
     * Reads the file into a buffer sized by available(), Base64-encodes it and adds a data-URI
     * prefix. A null file returns null, and an IOException returns an empty string, which
     * submitTicket skips. The stream is closed in finally on both paths.
     */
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
            data = EncodeUtils.base64Encode2String(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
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
        // For "/x/a.jpg" the result is "data:image/jpg;base64,..."; a path with no dot makes
        // lastIndexOf return -1, so the whole path becomes the type.
        return "data:image/"+file.getAbsolutePath().substring(path.lastIndexOf(".") + 1)+";base64,"+data;
    }

    /**
     * Opens the address list with "from_where" set to "ticket". The result comes back under
     * addressRequestCode with address_id, consignee, mobile and address extras.
     */
    public final void openAddressPicker(View view) {
        Intent i=new Intent(this,AddressActivity.class);
        i.putExtra("from_where","ticket");
        startActivityForResult(i,addressRequestCode);
    }
}
