/*
 * Builds the contract list from a fixed table and handles taps on its rows. initContractItem
 * splits each "name,file type,contract number" string into a ContractItemBean. The click listener
 * takes the tapped bean from the adapter, cuts its name to at most ten characters and, depending
 * on the isSigned field at tap time, passes either the file type or the contract number on.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.viewcontract;

import android.support.v7.widget.RecyclerView;

import com.cylero.zhyq.app.usercenter.adapter.viewContract.ViewContractAdapter;
import com.cylero.zhyq.app.usercenter.bean.ContractItemBean;
import com.cylero.zhyq.app.usercenter.data.viewcontract.ViewContractApi;
import com.cylero.zhyq.app.usercenter.listeners.OnRecyclerItemClickListener;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：查看合同
 */
public class ViewContractPresenter extends BasePresenter<ViewContractContact.View>
        implements ViewContractContact.Presenter {
    private ViewContractApi viewContractApi;

    public ViewContractPresenter() {
        this.viewContractApi = viewContractApi;
    }

    private int auditState;
    private String loanApplyKey;
    private boolean isSigned;

    private void getSignedContract(String contractNo, final String contractName,
                                   final ContractItemBean contractBean) {

    }

    private void getNoSignContract(String fileType, final String contractName) {

    }

    /**
     * True only for audit codes 6, 7, 8 and 9.
     */
    private boolean getOrderState(int auditCode) {
        return auditCode == 6 || auditCode == 7 || auditCode == 8 || auditCode == 9;
    }

    @Override
    public void initParamInfo() {

    }

    @Override
    public List<ContractItemBean> initContractItem() {
        // 每项格式：名称,文件类型,合同编号
        String[] namesValus = {"团贷网服务协议,TDWFW,502012", "提供担保协议书,TGDBXY,502011",
                "授权委托书,SQWT,502008", "借款服务协议,JKFW,502003",
                "还款事项提醒函,HKSXTX,502010", "仲裁调解协议,ZCTJXY,502016"};
        // One flag per entry, read by index i; it needs at least as many elements as namesValus,
        // or the loop throws ArrayIndexOutOfBoundsException.
        boolean[] valueDivision = {false, false, false, false, false, false};
        List<ContractItemBean> contractBeens = new ArrayList<>();
        for (int i = 0; i < namesValus.length; i++) {
            String[] nameValue = namesValus[i].split(",");
            // An entry with fewer than three parts shows a warning and stops the loop, so only the
            // entries before it are returned; a bad third entry would yield two beans.
            if (nameValue.length >= 3) {
                ContractItemBean contractBean = new ContractItemBean(nameValue[0], valueDivision[i], nameValue[1], nameValue[2]);
                contractBeens.add(contractBean);
            } else {
                mView.showMessage("初始化失败，合同信息格式有误！", 0);
                break;
            }
        }
        return contractBeens;
    }

    @Override
    public void initContractItemclickListener(RecyclerView rv_contracts) {
        rv_contracts.addOnItemTouchListener(new OnRecyclerItemClickListener(rv_contracts) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView rv) {
                ContractItemBean contractBean = ((ViewContractAdapter) rv.getAdapter()).
                        getData().get(vh.getAdapterPosition());
                String contractName;
                // For example a 12-character name keeps only its first 10 characters; a name of 10
                // or fewer is kept whole.
                if (contractBean.getName().length() > 10) {
                    contractName = contractBean.getName().substring(0, 10);
                } else {
                    contractName = contractBean.getName();
                }
                // Unsigned contracts are looked up by file type, signed ones by contract number
                // and bean.
                if (!isSigned) {
                    getNoSignContract(contractBean.getLibType(), contractName);
                } else {
                    getSignedContract(contractBean.getContractNo(), contractName, contractBean);
                }
            }
        });
    }
}
