package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.protocol.common.SEAProfil;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkProfile;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exception.SdkProtocolException;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.CheckVersionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetProfilListRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetSSENameActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.NotifyActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.SetProfileNameActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.SetTerminalNameActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.UninstallSecretsActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.containers.CheckVersionAction;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetProfilListAction;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetSSENameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.NotifyActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.SetProfileNameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.SetTerminalNameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UninstallSecretsActionRequest;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetProfilListResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetSSENameActionResponseObject;
import com.ta.android.network.Network;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration of the SDK: the server it talks to, the device's profiles and its SSE, and the
 * removal of the activation.
 */
public class Configuration extends Client {

    public final Network network;

    public final PinChange pinChange;

    public Configuration(Wrapper wrapperSea, Context context, Network network, PinChange pinChange) {
        super(wrapperSea, context);
        this.network = network;
        this.pinChange = pinChange;
    }

    /**
     * Reads the configuration file (assets/properties/NAME), opens the server it names and checks
     * this SDK's version with it.
     */
    public SdkCommonResponse checkSDK(String configurationFile) {
        SdkCommonResponse response = new SdkCommonResponse();
        try {
            configurationData = confReader.getProperties(configurationFile);
        } catch (SdkProtocolException e) {
            response.setSdkReturnCode(e.getCodeError().getValue());
            response.setSdkReturnLabel(e.getCodeError().getTag());
            return response;
        }
        taService = new TaService(configurationData);
        return TaCalls.run(response, () -> {
            CheckVersionRequestObject check = new CheckVersionRequestObject();
            check.setSeaId(wrapperSea.getCurrentIdentifier());
            check.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            CheckVersionAction request = new CheckVersionAction();
            request.setCheckVersionAction(check);
            TaCalls.check(TaCalls.send(taService.getApi().checkVersionAction(request)).getResponse(), "checkVersion");
        });
    }

    public SdkCommonResponse getProfiles(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            GetProfilListRequestObject list = new GetProfilListRequestObject();
            list.setSeaId(wrapperSea.getCurrentIdentifier());
            list.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            GetProfilListAction request = new GetProfilListAction();
            request.setGetProfilListAction(list);
            GetProfilListResponseObject answer = TaCalls.check(
                    TaCalls.send(taService.getApi().getProfileListAction(request)).getResponse(), "getProfilList");
            ArrayList<SdkProfile> profiles = new ArrayList<>();
            if (answer.getSeaProfilList() != null) {
                for (SEAProfil seaProfil : answer.getSeaProfilList()) {
                    SdkProfile profile = new SdkProfile();
                    profile.setAlias(seaProfil.getAlias());
                    profile.setDeviceName(seaProfil.getDeviceName());
                    profile.setNbPendingTrs(seaProfil.getNbPendingTrs());
                    profile.setProfileName(seaProfil.getProfilName());
                    profile.setSeaId(seaProfil.getSeaId());
                    profile.setStatus(seaProfil.getStatus());
                    profile.setSdkMetaContextList(TaCalls.metaContexts(seaProfil.getSeaMetaContextList()));
                    profiles.add(profile);
                }
            }
            response.setSdkProfileList(profiles);
        });
    }

    /**
     * Tells the server of an event of the application: the request "type" names it and "detail"
     * carries its data (a push id for UPDATE_PUSH_ID).
     */
    public SdkCommonResponse notify(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            NotifyActionRequestObject notify = new NotifyActionRequestObject();
            notify.setSeaId(wrapperSea.getCurrentIdentifier());
            notify.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            notify.setType(TaCalls.value(requests, "type"));
            notify.setDetail(TaCalls.value(requests, "detail"));
            NotifyActionRequest request = new NotifyActionRequest();
            request.setNotifyAction(notify);
            TaCalls.check(TaCalls.send(taService.getApi().notifyAction(request)).getResponse(), "notify");
        });
    }

    /**
     * Gives the name of the device's SSE as the data response "sseName".
     */
    public SdkCommonResponse retrieveSSEInfo(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            GetSSENameActionRequestObject sse = new GetSSENameActionRequestObject();
            sse.setSeaId(wrapperSea.getCurrentIdentifier());
            sse.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            GetSSENameActionRequest request = new GetSSENameActionRequest();
            request.setGetSSeNameAction(sse);
            GetSSENameActionResponseObject answer = TaCalls.check(
                    TaCalls.send(taService.getApi().getSSENameAction(request)).getResponse(), "getSSEName");
            ArrayList<SdkDataResponse> data = new ArrayList<>();
            data.add(new SdkDataResponse("sseName", answer.getSseName()));
            response.setSdkDataResponseList(data);
        });
    }

    /**
     * Renames the profile ("profilName") and the terminal ("terminalName") of the device given
     * by "seaId", or of this device; a name left out is not sent.
     */
    public SdkCommonResponse updateSSEInfo(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            String seaId = TaCalls.value(requests, "seaId");
            if (seaId == null) {
                seaId = wrapperSea.getCurrentIdentifier();
            }
            String profileName = TaCalls.value(requests, "profilName");
            if (profileName != null) {
                SetProfileNameActionRequestObject profile = new SetProfileNameActionRequestObject();
                profile.setSeaId(seaId);
                profile.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
                profile.setProfileName(profileName);
                SetProfileNameActionRequest request = new SetProfileNameActionRequest();
                request.setSetProfileNameAction(profile);
                TaCalls.check(TaCalls.send(taService.getApi().setProfileNameAction(request)).getResponse(), "setProfileName");
            }
            String terminalName = TaCalls.value(requests, "terminalName");
            if (terminalName != null) {
                SetTerminalNameActionRequestObject terminal = new SetTerminalNameActionRequestObject();
                terminal.setSeaId(seaId);
                terminal.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
                terminal.setTerminalName(terminalName);
                SetTerminalNameActionRequest request = new SetTerminalNameActionRequest();
                request.setSetTerminalNameAction(terminal);
                TaCalls.check(TaCalls.send(taService.getApi().setTerminalNameAction(request)).getResponse(), "setTerminalName");
            }
        });
    }

    /**
     * Removes the activation of this device.
     *
     * @param onDeviceOnly when true the server is not told, only the device forgets its secrets
     * @param clearSession when true the session (identifier and keys) is cleared
     */
    public SdkCommonResponse deactivate(boolean onDeviceOnly, boolean clearSession) {
        SdkCommonResponse response = new SdkCommonResponse();
        TaCalls.run(response, () -> {
            if (!onDeviceOnly) {
                UninstallSecretsActionRequestObject uninstall = new UninstallSecretsActionRequestObject();
                uninstall.setSeaId(wrapperSea.getCurrentIdentifier());
                uninstall.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
                UninstallSecretsActionRequest request = new UninstallSecretsActionRequest();
                request.setUninstallSecretsAction(uninstall);
                TaCalls.check(TaCalls.send(taService.getApi().uninstallSecretsAction(request)).getResponse(), "uninstallSecrets");
            }
            if (clearSession) {
                wrapperSea.clearSession();
            }
        });
        return response;
    }
}
