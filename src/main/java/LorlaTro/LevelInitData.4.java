package LorlaTro;
import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;

 /**
  * Builds controller sprites by numeric id, appending each new one to the shared game manager.
  */
 public final class LevelInitData implements SpriteFactory
 {
  private static GameManager myManager;
  
  /**
   * Creates and appends the controller for the given id and returns it. The global group selection
   * is cleared while it is built and put back afterwards, so callers keep their current selection.
   */
  @Override
  public BasicSprite createController(int controllerId, boolean calledFromScript)
  {
   BasicSprite result=null;
   // save the current selected group element
   BasicSprite previous_groupElementIndex=Variables.groupElementIndex;
   Variables.groupElementIndex=null;  // prevent pollution with previously selected group
   // create a new controller
   switch (controllerId)
   {
	case -2:

		break;
	case 1 :
		// Each id maps to a fixed slot in the shared short table that supplies the controller's
		// creation data.
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[169]));
		break;
	case 2 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[170]));
		break;
	case 17 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[179]));
		break;
	case 18 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[180]));
		break;
	case 19 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[181]));
		break;
	case 20 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[182]));
		break;
	case 21 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[183]));
		break;
	case 44 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[204]));
		break;
	case 47 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[207]));
		break;
	case 54 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[213]));
		break;
	case 60 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[225]));
		break;
	case 61 :
		// The table slots do not follow id order (61 uses 229, 62 uses 228, 64 uses 39), so check
		// each mapping on its own rather than inferring a pattern.
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[229]));
		break;
	case 62 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[228]));
		break;
	case 64 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[39]));
		break;
	case 65 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[230]));
		break;
	case 69 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[233]));
		break;
	case 70 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[232]));
		break;
	case 71 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[235]));
		break;
	case 115 :
		Variables.groupElementIndex=myManager.append(BasicSprite.CreateController(Variables.__arraydataShort[227]));
		break;
   // Any id without a case returns null, and no controller is appended.
   default:
    return result;
   }
   // Read the new sprite before the previous selection is restored, because the restore overwrites
   // it.
   result=Variables.groupElementIndex;
   // The sprite is tagged with the id it was requested by.
   result.mySpriteTypeId=controllerId;
   // restore previous selected sprite
   Variables.groupElementIndex=previous_groupElementIndex;
   return result;
  }
 }
